/*
 * Loads a bitmap font from a text sheet of sprite entries and a PNG atlas, cutting one sub-image
 * per character into a dictionary keyed by the one-character string. measure and drawText walk a
 * string character by character using each glyph's stored advance, and use a fixed space width for
 * any character without a glyph. Metrics from the B glyph, read at load time, set that space
 * width, the line height and the baseline that vertical glyph offsets are measured from. Static
 * helpers percent-encode a string's bytes for use in a URL.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Dictionary;
import com.renderedideas.platform.TextLoader;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import javax.microedition.lcdui.Graphics;

public class BitmapFont
{
    /**
     * Maps one-character strings to Glyph records; characters absent here, including space and
     * zero-sized sprites, are drawn as blank space.
     */
    private Dictionary glyphs;
    private int spaceWidth;
    private int lineHeight;
    private int baseline;

    public BitmapFont(String name)
    {
        // Any load or parse failure ends loading early; glyphs already stored are kept.
        try
        {
            glyphs = new Dictionary();
            int glyphCount = 0;
            // A first pass counts sprite entries so the second pass knows how many to parse.
            String fontText = TextLoader.loadText(name + ".sprites");
            for (int pos = 0; (pos = fontText.indexOf("<spr", pos + 1)) != -1;)
            {
                glyphCount++;
            }

            Bitmap atlas = new Bitmap(name + ".png");
            int offset = 0;
            for (int i = 0; i < glyphCount; i++)
            {
                // The name runs from just after the 11-character prefix to the last quote before
                // the x= attribute.
                int start = fontText.indexOf("<spr name=\"", offset) + 11;
                int end = fontText.indexOf("x=", start);
                end = fontText.lastIndexOf('"', end);
                offset = end;
                String c = fontText.substring(start, end);
                // An empty name is stored as the double-quote character, and a space entry is
                // skipped, so spaces fall back to spaceWidth.
                if (c.equals(""))
                {
                    c = "\"";
                }
                else if (c.equals(" "))
                {
                    continue;
                }
                // Each attribute is searched for after the previous one, so an entry must list x,
                // y, w, h, fx and fy in that order.
                start = fontText.indexOf("x=\"", start) + 3;
                end = fontText.indexOf("\"", start);
                int x = Integer.parseInt(fontText.substring(start, end));
                start = fontText.indexOf("y=\"", start) + 3;
                end = fontText.indexOf("\"", start);
                int y = Integer.parseInt(fontText.substring(start, end));
                start = fontText.indexOf("w=\"", start) + 3;
                end = fontText.indexOf("\"", start);
                int w = Integer.parseInt(fontText.substring(start, end));
                start = fontText.indexOf("h=\"", start) + 3;
                end = fontText.indexOf("\"", start);
                int h = Integer.parseInt(fontText.substring(start, end));
                start = fontText.indexOf("fx=\"", start) + 4;
                end = fontText.indexOf("\"", start);
                int fx = Integer.parseInt(fontText.substring(start, end));
                start = fontText.indexOf("fy=\"", start) + 4;
                end = fontText.indexOf("\"", start);
                int fy = Integer.parseInt(fontText.substring(start, end));
                // Moving offset past fy makes the next name search begin after this entry.
                offset = end;
                // Zero-width or zero-height sprites get no glyph, so their characters also advance
                // by spaceWidth.
                if (!(w == 0 || h == 0))
                {
                    Glyph glyph = new Glyph();
                    glyph.image = Bitmap.createSubImage(atlas, x, y, w, h);
                    glyph.advance = fx;
                    glyph.offsetY = fy;
                    glyphs.put(String.valueOf(c), glyph);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("Error In MyFont " + e);
        }
        // The sheet must define a B glyph: its width sets the space advance at three quarters (a
        // 20-pixel B gives 15), and its height and fy become the line height and baseline.
        spaceWidth = (int)(0.75F * ((Glyph)glyphs.get("B")).image.getWidth());
        lineHeight = ((Glyph)glyphs.get("B")).image.getHeight();
        baseline = ((Glyph)glyphs.get("B")).offsetY;
    }

    public final int measure(String s)
    {
        int measuredWidth = 0;
        for (int i = 0; i < s.length(); i++)
        {
            // The width is the sum of advances, so it matches the pen movement in drawText rather
            // than the image widths.
            Glyph currentGlyph = (Glyph)glyphs.get(String.valueOf(s.charAt(i)));
            if (currentGlyph == null)
            {
                measuredWidth += spaceWidth;
            }
            else
            {
                measuredWidth += currentGlyph.advance;
            }
        }

        return measuredWidth;
    }

    public final int getLineHeight()
    {
        return lineHeight;
    }

    public final void drawText(String s, Graphics g, int x, int y)
    {
        Glyph arrGlyph[] = new Glyph[s.length()];
        for (int i = 0; i < s.length(); i++)
        {
            arrGlyph[i] = (Glyph)glyphs.get(String.valueOf(s.charAt(i)));
        }

        int tx = 0;
        for (int i = 0; i < arrGlyph.length; i++)
        {
            if (arrGlyph[i] == null)
            {
                tx += spaceWidth;
            }
            else
            {
                // Glyphs are aligned by their fy relative to the B glyph's: with a baseline of 10,
                // a glyph with fy 14 is drawn 4 pixels below y.
                Bitmap.drawImage(g, arrGlyph[i].image, x + tx, y + arrGlyph[i].offsetY - baseline);
                tx += arrGlyph[i].advance;
            }
        }
    }

    public static String urlEncodeDefault(String s)
    {
        // If the property is unset, urlEncode falls back to UTF-8.
        return urlEncode(s, System.getProperty("microedition.encoding"));
    }

    public static String urlEncode(String s, String enc)
    {
        if (s == null)
        {
            throw new IllegalArgumentException("String must not be null");
        }
        if (enc == null)
        {
            enc = "UTF-8";
        }
        ByteArrayInputStream bis;
        // An unsupported encoding name falls back to the platform's default bytes.
        try
        {
            bis = new ByteArrayInputStream(s.getBytes(enc));
        }
        catch (UnsupportedEncodingException e)
        {
            bis = new ByteArrayInputStream(s.getBytes());
        }
        StringBuffer out = new StringBuffer();
        int b = bis.read();
        while (b >= 0)
        {
            // Letters, digits and . - * _ pass through unchanged; a space becomes %20 rather than
            // +.
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || b == '.' || b == '-' || b == '*' || b == '_')
            {
                out.append((char)b);
            }
            else if (b == ' ')
            {
                out.append("%20");
            }
            else if (b < 128)
            {
                out.append(hexEscape(b));
            }
            else if (b < 224)
            {
                // Bytes of 128 and above are read as UTF-8 lead bytes: below 224 one more byte
                // follows, below 240 two, otherwise three, and all are escaped; é in UTF-8 starts
                // with 195 and yields %C3%A9.
                out.append(hexEscape(b));
                out.append(hexEscape(bis.read()));
            }
            else if (b < 240)
            {
                out.append(hexEscape(b));
                out.append(hexEscape(bis.read()));
                out.append(hexEscape(bis.read()));
            }
            else
            {
                out.append(hexEscape(b));
                out.append(hexEscape(bis.read()));
                out.append(hexEscape(bis.read()));
                out.append(hexEscape(bis.read()));
            }
            b = bis.read();
        }
        return out.toString();
    }

    private static String hexEscape(int i)
    {
        // Values below 16 get a leading zero so each escape has two hex digits: 10 gives %0A, 200
        // gives %C8.
        return (i >= 16 ? "%" : "%0") + Integer.toHexString(i).toUpperCase();
    }

    private BitmapFont()
    {
    }

}
