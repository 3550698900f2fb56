package com.renderedideas.platform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Opens resources by name ("/" prepended when missing) and reads text ones. */
public class TextLoader {
    public static String loadText(String path) {
        try {
            InputStream in = open(path, "");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException("cannot load text " + path + ": " + e);
        }
    }

    /** Opens the resource name, with "/" prepended when missing and ext appended when the name has no extension. */
    static InputStream open(String name, String ext) throws IOException {
        String path = name.startsWith("/") ? name : "/" + name;
        if (path.indexOf('.', path.lastIndexOf('/')) < 0) {
            path += ext;
        }
        InputStream in = TextLoader.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("no resource " + path);
        }
        return in;
    }
}
