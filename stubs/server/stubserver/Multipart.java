// Stand-in for the app's PHP API server: reads a multipart/form-data body (the avatar upload
// sends its token, client and file this way).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    static class Part {
        String name;
        String filename;           // null for a text field
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private Multipart() {
    }

    /** The boundary named in a multipart Content-Type header, or null if it is not multipart. */
    static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            return null;
        }
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : null;
    }

    /** The parts by name. Each part is "--boundary CRLF headers CRLF CRLF content CRLF". */
    static Map<String, Part> parse(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;                 // past the delimiter and its CRLF (or "--")
            int next = indexOf(body, delimiter, start);
            int contentStart = indexOf(body, headerEnd, start);
            if (next < 0 || contentStart < 0 || contentStart > next) {
                break;                                              // the closing "--boundary--"
            }
            String headers = new String(body, start, contentStart - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = param(headers, "name");
            part.filename = param(headers, "filename");
            part.bytes = Arrays.copyOfRange(body, contentStart + headerEnd.length, next - 2);
            parts.put(part.name, part);
            at = next;
        }
        return parts;
    }

    private static String param(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
