/*
 * Exports hospitals from the claim table into six text files, one per zone, in a fixed directory.
 * execute opens the table, then getHos creates or truncates the six files, scans every record and
 * writes one line per qualifying hospital to the file for its zone. The parameter is not read, and
 * the result is "1" on every path, success or failure.
 */
package rte.bl.underwrite.tlsales;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class GetHospital implements Task {

  public Result execute(Object parameter) {
    boolean tf = true;
    String sReturn = "";
    PublicRte.setRemote(false);
    tf = openFile();
    sReturn = (String) getHos();
    return new Result(sReturn, 0);
  }
  
  public static void main(String arg[]){
	  new GetHospital().execute(new String[]{arg[0],arg[1]});
  }
  
  Mrecord hos = null;
  private FileOutputStream rdfile1 = null;
  private FileOutputStream rdfile2 = null;
  private FileOutputStream rdfile3 = null;
  private FileOutputStream rdfile4 = null;
  private FileOutputStream rdfile5 = null;
  private FileOutputStream rdfile6 = null;

  private String getHos() {
    try {
      String sAddressFile = "";
      String path = "/c/rte/bl/underwrite/tlsales/";
      String fname1="zone1.txt";
      String fname2="zone2.txt";
      String fname3="zone3.txt";
      String fname4="zone4.txt";
      String fname5="zone5.txt";
      String fname6="zone6.txt";
      sAddressFile = path+fname1;
      // FileOutputStream creates each file or truncates an existing one, so each run replaces the
      // previous export; the streams are kept in fields so finally can close whichever were
      // opened.
      rdfile1 = new FileOutputStream(sAddressFile);
      sAddressFile = path+fname2;
      rdfile2 = new FileOutputStream(sAddressFile);
      sAddressFile = path+fname3;
      rdfile3 = new FileOutputStream(sAddressFile);
      sAddressFile = path+fname4;
      rdfile4 = new FileOutputStream(sAddressFile);
      sAddressFile = path+fname5;
      rdfile5 = new FileOutputStream(sAddressFile);
      sAddressFile = path+fname6;
      rdfile6 = new FileOutputStream(sAddressFile);
      boolean tf=true;
      tf =hos.first();
      String id ="";
      while(tf){
      		// Only records with a non-blank name and a trimmed isTLMedicareHospital other than "0"
      		// are written.
      		if(!hos.get("name").trim().equals("")){
      			if(!hos.get("isTLMedicareHospital").trim().equals("0")){
      				id="";
      		      // zone is compared untrimmed, so only an exact "1" to "6" selects a file; any
      		      // other value writes nothing.
      		      String zone = hos.get("zone");
            		if (zone.equals("1"))
                      rdfile1.write(M.utos(hos.get("preName")+hos.get("name")+","+hos.get("fax1")+"\r\n"));
                    if (zone.equals("2"))
                      rdfile2.write(M.utos(hos.get("preName")+hos.get("name")+","+hos.get("fax1")+"\r\n"));                      
                    if (zone.equals("3"))    
                      rdfile3.write(M.utos(hos.get("preName")+hos.get("name")+","+hos.get("fax1")+"\r\n"));
                    if (zone.equals("4"))
                      rdfile4.write(M.utos(hos.get("preName")+hos.get("name")+","+hos.get("fax1")+"\r\n"));
                    if (zone.equals("5"))
                      rdfile5.write(M.utos(hos.get("preName")+hos.get("name")+","+hos.get("fax1")+"\r\n"));
                    if (zone.equals("6"))
                      rdfile6.write(M.utos(hos.get("preName")+hos.get("name")+","+hos.get("fax1")+"\r\n"));      				
      			}
      		}
      		tf = hos.next();
      }      
      return "1";
    } catch (Exception ex) {
      ex.printStackTrace();
      return "1";
    }finally{
    	try{
    		if (rdfile1 != null) rdfile1.close();
    		if (rdfile2 != null) rdfile2.close();
    		if (rdfile3 != null) rdfile3.close();
    		if (rdfile4 != null) rdfile4.close();
    		if (rdfile5 != null) rdfile5.close();
    		if (rdfile6 != null) rdfile6.close();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
  }

  public boolean openFile() {
    try {
      hos = CFile.opens("hospital@claimtable");
      return true;
    } catch (Exception e) {
      return false;
    }
  }
  
  
}
