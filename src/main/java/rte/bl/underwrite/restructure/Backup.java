/*
 * Dumps or reloads the data files listed in fileName as semicolon-separated text. main reads a
 * command letter and builds a Backup, whose constructor processes every listed file. 'B' writes a
 * header row of field names followed by one line per record; any other letter reads the text back
 * and inserts each line through RST. RST.initial and RST.setChange are called before construction.
 */
package rte.bl.underwrite.restructure;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

  public class Backup {
/************************************************************************/
private Backup(char cmd) throws Exception
  {
    // Field initializers run before this body, so fileName is already filled even though it is
    // declared below.
    for (int i = 0 ; i < fileName.length ; i++) {
      if (cmd == 'B')
        saveFile(fileName[i][0],fileName[i][1]) ;
      else
        loadFile(fileName[i][0],fileName[i][1]) ;
    }
  }
/************************************************************************/
  private String[][] fileName = {
   { "preunderwrt@cunderwrite", "preunderwrt.txt", }
  } ;
/************************************************************************/
  private void saveFile(String diName, String txtFile) throws Exception {
    Mrecord diFile = CFile.opens(diName) ;
    FileOutputStream byeBye = RST.createTextFile(txtFile) ;
    String[] field = diFile.layout().fieldName() ;

//  write column head
    RST.writeText(byeBye,field) ;

    for (boolean b = diFile.first() ; b ; b = diFile.next())
      RST.writeText(byeBye,field,diFile) ;
  }
/************************************************************************/
  private void loadFile(String diName, String txtFile) throws Exception {
    Mrecord diFile = CFile.opens(diName) ;
    RandomAccessFile loadFile = RST.getRandomFile(txtFile) ;
    String   inString ;
    // The header line supplies the field names; each later value is stored under the name at the
    // same position.
    String[] field = loadFile.readLine().split(";") ;

    for (inString = loadFile.readLine() ;
         inString != null ;
         inString = loadFile.readLine()) {
      // String.split drops trailing empty strings, so a line ending in empty values sets only the
      // fields up to its last non-empty one.
      String[] value = inString.split(";") ;

      for (int i = 0 ; i < value.length ; i++)
        diFile.set(field[i],value[i]) ;
      RST.insert(diFile) ;
    }
  }
/************************************************************************/
public static void main(String[] arg) {
  try {
    RST.initial(2) ;
    // Only the first character counts, and it is uppercased, so "b" or "backup" also selects the
    // dump.
    char cmd = arg[0].toUpperCase().charAt(0) ;

    RST.setChange(true) ;
    Backup dbb = new Backup(cmd) ;
    System.exit(0) ;
  }
  catch(Exception e) {
    e.printStackTrace() ;
    System.exit(1) ;
  }
}
/************************************************************************/
  }
