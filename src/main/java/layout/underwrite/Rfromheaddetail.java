package layout.underwrite;

import layout.LRecord;

import utility.cfile.TempFile;

/**
 * One line of a letter's message text: the message type and sequence of its group (as in
 * bookdetail), the line's order in the group and the text.
 */
public class Rfromheaddetail extends LRecord
{
  public void defineLayout()
  {
    field("messageType", 'T', 20);
    field("sequence", 'T', 2);
    field("lineNo", 'T', 2);
    // Each line holds up to 200 characters of text.
    field("text", 'T', 200);
  }

  /** Temp file of letter lines in message type, sequence and line order. */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new Rfromheaddetail());
    tempFile.setNoOfKey(1);
    // Key 0 is built from three field names, which must match names in defineLayout exactly.
    tempFile.setKey(0, new String[] { "messageType", "sequence", "lineNo" });
    return tempFile;
  }
}
