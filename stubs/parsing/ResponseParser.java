// Stand-in for Firebase datatransport's LogResponse parser: the server's next-request wait.
package parsing;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResponseParser {
    private static final Pattern WAIT = Pattern.compile("\"nextRequestWaitMillis\"\\s*:\\s*\"?(\\d+)");

    public final long waitMillis;

    private ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /** Reads the JSON answer; a missing wait field gives 0. */
    public static ResponseParser parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            text.append(line);
        }
        Matcher matcher = WAIT.matcher(text);
        return new ResponseParser(matcher.find() ? Long.parseLong(matcher.group(1)) : 0L);
    }
}
