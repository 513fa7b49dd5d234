/*
 * Deletes every workreins row whose applicationNo equals the application number given as the first
 * command-line argument. Errors are printed, not thrown.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.Mrecord;

import utility.cfile.CFile;

public class Delworkreins{
	static final long serialVersionUID = 25550720001L;
	
	String policyNo = "";
	String date = "";
	String yyyymm = "";
	
	FileOutputStream fout;

	public Delworkreins(String app){		
		try{
			System.out.println("====start==="+app);
			Mrecord wk = CFile.opens("workreins@cunderwrite");
			// The first matching row is checked for an exact applicationNo match before any
			// delete, so an unrelated row is never removed.
			if(wk.great(app) && app.compareTo(wk.get("applicationNo")) == 0){
				do{
					wk.delete(9004360);
				}while(wk.next() && app.compareTo(wk.get("applicationNo")) == 0);
			}
			wk.close();
		}catch(Exception e){System.out.println("error view:"+e.getMessage());}
	
	} 

	public static void main(String[] args){
		new Delworkreins(args[0]);
	}
}
