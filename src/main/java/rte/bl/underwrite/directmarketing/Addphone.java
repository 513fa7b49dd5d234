/*
 * Fills missing phone numbers in a pipe-separated file from the checkphone directory and writes
 * the result to a CSV under /logfile/underwrite named after the input's base name. The header line
 * is copied as is, and a row whose fields 6 to 8 hold anything is copied unchanged. Otherwise
 * those three fields are replaced by the numbers found for the name in fields 2 and 3, looked up
 * in dmlistname1 and then dmlistname2. Any exception is printed and ends the run.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class Addphone 
{
  Mrecord listname1,listname2;
  Addphone(String fileName)
  {
    try {
      listname1 = CFile.opens("dmlistname1@cunderwrite");
      listname2 = CFile.opens("dmlistname2@cunderwrite");
      System.out.println("fileName : "+fileName);
      RandomAccessFile file =new RandomAccessFile 
              ("/c/rte/bl/underwrite/directmarketing/checkphone/"+fileName,"r");
      String str = file.readLine();
      // Keeps the text after the last '/' up to the first '.', e.g. "in/list.txt" gives "list". A
      // name without '.' makes substring throw.
      fileName = fileName.substring(fileName.lastIndexOf("/")+1,fileName.indexOf("."));
      
      FileOutputStream fout = new FileOutputStream("/logfile/underwrite/"+fileName+"_addPhone.csv");
      fout.write(M.utos(str+"\n"));
      for (str = file.readLine();str != null; str = file.readLine())
      {
        str = M.stou(str);
        // The -1 limit keeps trailing empty fields so indexes stay aligned. A row with fewer than
        // nine fields throws and ends the run.
        String list[] = str.replace('|','!').split("!", -1);
        
        if ((list[6]+list[7]+list[8]).trim().length() > 0) 
        {
          fout.write(M.utos(str+"\n"));
          continue;
        }
        
        
        String newphone[] = this.getPhone(list[2],list[3]);
        list[6] = newphone[0];
        list[7] = newphone[1];
        list[8] = newphone[2];
        String buffer = "";
        // A line ending in '|' splits into one empty field more, which the loop's '|' already ends.
        for (int i=0;i<list.length-(str.endsWith("|")?1:0);i++)
          buffer += list[i]+"|";
        fout.write(M.utos(buffer+"\n"));
      }
      fout.close();
    } catch (Exception exc) { System.out.println("Error : "+exc.getMessage());}

  }
  
  /**
   * Builds a 60-character key from first and last name, each filled to 30 by
   * TextUtility.fillString. listname2 is tried only when listname1 has no match, and three empty
   * strings come back when neither does.
   */
  String [] getPhone(String first,String last) throws Exception
  {
    String index = TextUtility.fillString(first,30,false)+TextUtility.fillString(last,30,false);
    String newphone[] = new String[3];
    if (listname1.equal(index))
    {
      newphone[0] = listname1.get("phoneNumber1");
      newphone[1] = listname1.get("phoneNumber2");
      newphone[2] = listname1.get("phoneNumber3");
    }
    else if (listname2.equal(index))
    {
      newphone[0] = listname2.get("phoneNumber1");
      newphone[1] = listname2.get("phoneNumber2");
      newphone[2] = listname2.get("phoneNumber3");
    }
    else
    {
      newphone[0] = "";
      newphone[1] = "";
      newphone[2] = "";
    }
    
    return newphone;
  }
  public static void main(String args [])
  {
    // args[0] is the file name relative to the checkphone directory, and running without it
    // throws.
    Addphone addphone = new Addphone(args[0]);
  }
}
