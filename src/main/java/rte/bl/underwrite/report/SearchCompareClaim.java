/*
 * Counts, for each code in a colon-separated text file, the lines whose third field starts with
 * 'N' and whose fourth starts with 'Y', and writes the counts and their total to
 * compare_<yymm>.txt. The constructor sets up the counter table and runs search, which reads the
 * file and then calls showFileoutput to write the results. Exceptions from search are printed, not
 * rethrown.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.TempFile;

class SearchCompareClaim{
   String yymm;
   Mrecord appln,inv,claim,cref;
   TempFile tmp;
   FileOutputStream fout=null;
   boolean chkMM = false ;
   String[] field1 = {"code","numPolicy","numDC","numRef"};
   int[] length1 = {3,8,8,8};
   String[] key1 = {"code"};

   SearchCompareClaim(String textName)throws Exception{
     tmp = new TempFile(field1,length1);
     tmp.setNoOfKey(1);
     tmp.setKey(0,key1);
     try{
       search(textName);
     }catch(Exception e){
    	 System.out.println("err --> "+e.getMessage());
     }
   }

   void search(String textName)throws Exception{
     // yymm is taken from characters 9 to 12 of the file name, so the name needs at least 13
     // characters.
     String yymm = textName.substring(9,13);
     fout = new FileOutputStream("compare_"+yymm+".txt");
     System.out.println("text --->> "+textName);
     RandomAccessFile f  = new RandomAccessFile("/c/routine/underwrite/report/text/"+textName,"r");
     String line = f.readLine();
     while (line!=null){
    	 // Each line needs at least five fields; a shorter line throws, and the constructor
    	 // catches and prints the exception.
    	 String[] sp = line.split(":");
    	 String k1= sp[0];
         String k2 = sp[2];
         String k3 = sp[3];
         String k4 = sp[4];
         // A row is created the first time a code is seen, so codes that never meet the condition
         // are still written, with count zero.
         boolean have = tmp.equal(k1);
	     if(!have){
	       tmp.newRecord();
	       tmp.initRecord('0');
	       tmp.set("code",k1);
	     }
         if(k2.charAt(0)== 'N' && k3.charAt(0)=='Y')
        	 tmp.set("numPolicy",M.inc(tmp.get("numPolicy")));
	     if(!have){
	       tmp.add();
	     }else{
	       tmp.update();
	     }
         line = f.readLine();
	}
    showFileoutput();
  }

  public void showFileoutput()throws Exception{
    System.out.println("size() tmp = "+tmp.fileSize());
  	String sum = "0";
    for(boolean have = tmp.first();have;have = tmp.next()){
    	fout.write((tmp.get("code") +":"+tmp.get("numPolicy")).getBytes());
    	fout.write(13);
    	fout.write(10);
        // The total is built with M.addnum over the per-code counts.
        sum = M.addnum(tmp.get("numPolicy"),sum);
    }
    // The total line is written without a CR LF after it.
    fout.write(("Policy = "+sum).getBytes());
  }

  public static void main(String[] arg){
    try{
      new SearchCompareClaim(arg[0]);
    }catch(Exception e){
    	
    	System.out.println("error = "+e.getMessage());
    }
  }
}
