package utility.cfile;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import manit.Layout;
import manit.Record;

/**
 * Saves records to a text file: startSection(name) writes a "[name]" line, saveFile(layout,
 * records) a line of field names and one line a record, values separated by '|'. Each call
 * appends to the file.
 */
public class SaveRec
{
  private String fileName;

  public SaveRec(String fileName)
  {
    this.fileName = fileName;
  }

  public void startSection(String name) throws Exception
  {
    write("[" + name + "]\n");
  }

  public void saveFile(Layout layout, Vector records) throws Exception
  {
    String[] f = layout.fieldName();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < f.length; i++)
      sb.append(i == 0 ? "" : "|").append(f[i]);
    sb.append("\n");
    for (int r = 0; r < records.size(); r++)
    {
      // Every element of records must be a Record.
      Record rec = (Record)records.elementAt(r);
      for (int i = 0; i < f.length; i++)
        sb.append(i == 0 ? "" : "|").append(rec.get(f[i]));
      sb.append("\n");
    }
    write(sb.toString());
  }

  private void write(String s) throws Exception
  {
    // Opened to append on every write, so sections pile up across calls and runs and nothing
    // clears the file.
    Writer w = new OutputStreamWriter(new FileOutputStream(fileName, true), "UTF-8");
    try
    {
      w.write(s);
    }
    finally
    {
      // Closed in finally, so a failed write does not keep the file open.
      w.close();
    }
  }
}
