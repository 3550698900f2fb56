// Stand-in for MMAPI's RecordControl, the API type only (MicroEmulator has none; its players return no such control).
package javax.microedition.media.control;

import java.io.IOException;
import java.io.OutputStream;
import javax.microedition.media.Control;

/**
 * Declares only four of MMAPI RecordControl's methods. reset and setRecordLocation, among others,
 * are absent.
 */
public interface RecordControl extends Control {
    void setRecordStream(OutputStream stream);

    void startRecord();

    void stopRecord();

    void commit() throws IOException;
}
