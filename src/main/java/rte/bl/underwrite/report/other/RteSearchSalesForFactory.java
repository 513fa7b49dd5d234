/*
 * Lists the distinct sales people who sold through one worksite in a year and month range,
 * returning a Vector of {personID, name} pairs. SearchWorksitePolicy builds the temporary file of
 * policy rows; each row whose factory equals the trimmed wsCode is matched to a person on key 1 by
 * its scode, and the name comes from the name file.
 */
package rte.bl.underwrite.report.other;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteSearchSalesForFactory extends Mrte{
	TempFile temp;
	Mrecord fwsname,fsname,fperson;
	FileOutputStream fout;
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,5);     
		 
	}
	public Object result(Object param)throws Exception{
		String arr[] =(String[])param;
		String yyyy		 =arr[0];
		String wsCode	  =arr[1];
		String sMonth	 =arr[2];
		String eMonth	 =arr[3];
		String type        =arr[4];
		Vector vsid=new Vector();
		Vector vsales =new Vector();
		Mrecord	  fperson=CFile.opens("person@sales");
		Mrecord fname=CFile.opens("name@sales");
		fname.start(1);fperson.start(1);
		SearchWorksitePolicy sw=new SearchWorksitePolicy(yyyy,sMonth,eMonth,type);
		TempFile tdata=sw.getData();
		System.out.println("worksiteCode : "+wsCode);
		System.out.println("file size = "+tdata.fileSize());
		for(boolean tok=tdata.first();tok;tok=tdata.next()){
			System.out.println("sales="+tdata.get("scode")+"  "+tdata.get("factory"));
			if (tdata.get("factory").equals(wsCode.trim())){
				// Rows whose scode has no person record are skipped.
				if(!fperson.equal(tdata.get("scode"))) continue;
				String name="";
				// The last name row for the person's salesID wins; with none, the name stays
				// empty.
				for(boolean fok=fname.equal(fperson.get("salesID"));fok&&fname.get("salesID").equals(fperson.get("salesID"));fok=fname.next())
					name=fname.get("firstName")+"  "+fname.get("lastName");
				// Only the first row per personID is added, so results keep first-seen order with
				// no duplicates.
				if(! vsid.contains(fperson.get("personID"))){
					vsid.addElement(new String(fperson.get("personID")));
					vsales.addElement(new String[]{fperson.get("personID"),name});
				}
			}
		}
		return vsales;
	}
	
	
	public static void	main(String[] args){
		try{
			new RteSearchSalesForFactory().result(new String[]{args[0],args[1],args[2],args[3],args[4]});
		}catch(Exception e){  System.out.println("Error "+e.getMessage()); }
	}
}
