/*
 * Reads a fixed text file line by line and, for each line with at least two colon-separated
 * fields, prints the first two fields and constructs an UpdateEndorsed from them; any exception
 * stops the loop and prints only its message.
 */
package rte.bl.underwrite.postunderwrite;

import java.io.FileInputStream;

class ReScanEndorsed {
  public static void main(String[] args) {
    try {
      String filename = "/home/oper/endorsedmode0.txt";
      int i;
      FileInputStream fis = new FileInputStream(filename);
      // The buffer is sized from available() and filled with a single read call.
      byte[] content = new byte[fis.available()];
      fis.read(content);
      String data = new String(content);
      String[] lines = data.split("\n");
      for (i = 0; i < lines.length; i++) {
        String[] fields = lines[i].split(":");
        // skip lines without two colon-separated fields
        if (fields.length < 2)
          continue;
        System.out.println(fields[0]+" "+fields[1]);
        new UpdateEndorsed(fields[0], fields[1]);
      }
    } catch (Exception e) {
    	System.out.println("Error - " + e.getMessage());
    }
  }
}
