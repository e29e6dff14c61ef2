/*
 * Holds a server list paired with a Date; implementing Type adds no methods.
 */
package ui.serverlist.model;

import java.lang.reflect.Type;
import java.util.Date;

public class ServerCacheEntry implements Type {
    public ServerList servers;
    public Date date;
}
