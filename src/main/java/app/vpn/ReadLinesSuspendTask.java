/*
 * Reads a server list from an input stream, one server per line, as a coroutine body that returns
 * a ServerList. Each line that does not start with an asterisk or a hash is passed to
 * ServerInfo.parse, and it is kept only when parsing yields a value. Reading goes on until an
 * exception stops it. The servers collected up to that point are returned, and the reader is
 * closed whenever it was opened.
 */
package app.vpn;

import ui.serverlist.model.ServerInfo;
import ui.serverlist.model.ServerList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.xDgit.galaxyTorrentVPN.ui.MainActivity$readLineSuspending$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ReadLinesSuspendTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ServerList>, Object> {
    public CoroutineScope scope;
    public final InputStream stream;

    public ReadLinesSuspendTask(InputStream inputStream, Continuation completion) {
        super(2, completion);
        this.stream = inputStream;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super ServerList> completion) {
        return ((ReadLinesSuspendTask) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            ReadLinesSuspendTask readLinesSuspendTask = new ReadLinesSuspendTask(this.stream, completion);
            readLinesSuspendTask.scope = (CoroutineScope) value;
            return (Continuation) readLinesSuspendTask;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ServerList serverList = new ServerList();
        BufferedReader bufferedReader = null;
        try {
            // A null stream throws inside the try, so it is caught below and an empty list is
            // returned.
            if (this.stream != null) {
                bufferedReader = new BufferedReader(new InputStreamReader(this.stream));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            // The loop has no exit test of its own. At end of stream readLine returns null, the
            // null check throws, and the catch ends reading with the list built so far.
            while (true) {
                String readLine = bufferedReader.readLine();
                Intrinsics.checkNotNullExpressionValue(readLine, "it");
                // An index of 0 means the line starts with that character. So "#note" and "*x" are
                // skipped, while "a#b" (index 1) is parsed.
                if (StringsKt.indexOf(readLine, "*", 0, false) != 0 && StringsKt.indexOf(readLine, "#", 0, false) != 0) {
                    ServerInfo serverInfo = ServerInfo.parse(readLine);
                    if (serverInfo != null) {
                        serverList.servers.add(serverInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the wrapped stream; a failure to close is only
            // logged.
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
