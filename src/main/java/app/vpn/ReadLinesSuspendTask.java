package app.vpn;

import c.a.z;

import ui.serverlist.model.ServerInfo;
import ui.serverlist.model.ServerList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@f.l.j.a.e_2(c = "com.xDgit.galaxyTorrentVPN.ui.MainActivity$readLineSuspending$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ReadLinesSuspendTask extends f.l.j.a.h implements f.n.b.p<z, f.l.d_2<? super ServerList>, Object> {
    public z scope;
    public final InputStream stream;

    public ReadLinesSuspendTask(InputStream inputStream, f.l.d_2 completion) {
        super(2, completion);
        this.stream = inputStream;
    }

    @Override
    public final Object c(Object value, Object completion) {
        return ((ReadLinesSuspendTask) (Object) a(value, (f.l.d_2) completion)).g(f.j.a);
    }

    @Override
    public final f.l.d_2<f.j> a(Object value, f.l.d_2<?> completion) {
        if (completion != null) {
            ReadLinesSuspendTask readLinesSuspendTask = new ReadLinesSuspendTask(this.stream, completion);
            // Each run gets its own instance carrying the passed scope.
            readLinesSuspendTask.scope = (z) value;
            return (f.l.d_2<f.j>) (f.l.d_2) readLinesSuspendTask;
        }
        f.n.c.h.f("completion");
        throw null;
    }

    @Override
    public final Object g(Object result) {
        e.a.a.c.m.I(result);
        ServerList serverList = new ServerList();
        BufferedReader bufferedReader = null;
        try {
            if (this.stream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(this.stream);
                bufferedReader = new BufferedReader(inputStreamReader);
            } else {
                f.n.c.h.e();
                throw null;
            }
            // There is no end-of-stream check: at the end the null line fails the check below, and
            // the catch then ends the loop, so the list read so far is returned.
            while (true) {
                String readLine = bufferedReader.readLine();
                f.n.c.h.b(readLine, "it");
                // Lines starting with "*" or "#" are skipped; others count only if they parse to a
                // server.
                if (f.s.e_2.f(readLine, "*", 0, false, 6) != 0 && f.s.e_2.f(readLine, "#", 0, false, 6) != 0) {
                    ServerInfo serverInfo = ServerInfo.parse(readLine);
                    if (serverInfo != null) {
                        serverList.servers.add(serverInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path once the reader was created.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return serverList;
    }
}
