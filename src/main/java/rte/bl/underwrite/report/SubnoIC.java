/*
 * Builds a semicolon-separated report of policies taken from 24 months of daily underwriting
 * files, keeping rows whose application is class S and for which ClientYC.haveYC returns false.
 * The constructor opens the three policy master files, then startCreateFile fills a temporary file
 * keyed on policyNo and calls writeFile, which writes it to ReportSubNoIC.txt. Creating an
 * instance runs the whole job. The master files must be open before startCreateFile runs, because
 * the status lookup reads them for every matched row.
 */
package rte.bl.underwrite.report;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;

public class SubnoIC {
	Mrecord daily,ord,ind,appln,whl;
	TempMasicFile temp;
	int count=0;
	
	SubnoIC(String date)throws Exception{
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		whl = CFile.opens("whlmast@mstpolicy");
		startCreateFile(date);
	}

	private void startCreateFile(String date)throws Exception{
		String policy = "";
		// Field names and widths pair by index, so policyNo holds 8 characters, insuredName 90,
		// effectiveDate 8 and status 1; a new field needs an entry in both arrays.
		String[] field = new String[]{"policyNo","insuredName","effectiveDate","status"};
		int[] fieldlength =new int[]{8,90,8,1};
		String keyTemp[] = new String[]{"policyNo"};
		temp = new TempMasicFile("rptcunw",field,fieldlength);
		temp.keyField(false,false,keyTemp);
		temp.buildTemp();
		String yymm="";
		// Month i is date moved forward i months and cut to its first six characters, so the loop
		// reads 24 consecutive monthly daily files starting at the month of date.
		for(int i=0 ; i< 24 ;i++){
			yymm = DateInfo.nextMonth(date,i).substring(0,6);
			daily = CFile.opens("daily"+yymm+"@cunderwrite");
			for(boolean ok = daily.first() ; ok ;ok=daily.next()){
					// Rows with policyType R are skipped; every other row goes on to the
					// application lookup.
					if(!daily.get("policyType").equals("R")){
					System.out.println("in type R ");
				// The application file is chosen by the row's own yymm field rather than the loop
				// month, so a daily row can point to an application filed in another month.
				appln = CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
				if(appln.equal(daily.get("applicationNo"))){
					System.out.println("in if app  ");
					if(appln.get("class").equals("S")){//class should be = "S"  
						System.out.println("in class s");
						if(!ClientYC.haveYC(true,appln.get("idNo"),appln.get("firstName"),appln.get("lastName"),appln.get("birthDate"))){//case haven't yc
							System.out.println("in no yc");
							temp.set("policyNo",daily.get("policyNo"));
							temp.set("insuredName",daily.get("insuredName"));
							temp.set("effectiveDate",daily.get("effectiveDate"));
							// Status is looked up in ord, then ind, then whl; the first match
							// wins, and if none matches, status is left blank.
							if(ord.equal(appln.get("policyNo"))){
								temp.set("status",ord.get("policyStatus1"));
								System.out.println("ord");
							}else if(ind.equal(appln.get("policyNo"))){
								temp.set("status",ind.get("policyStatus1"));
								System.out.println("ind");
							}else if(whl.equal(appln.get("policyNo"))){
								temp.set("status",whl.get("policyStatus1"));
								System.out.println("whl");
							}else{
								temp.set("status","");
							}
								temp.insert();
								System.out.println("temp size :====> "+temp.fileSize());
							}
						}
					}
				}
			}
		}
		writeFile();
	}
	public void writeFile()throws Exception{
		FileOutputStream fs = new FileOutputStream("ReportSubNoIC.txt");
    	BufferedOutputStream bs = new BufferedOutputStream(fs);
        PrintStream stdout = new PrintStream(bs);
    	
		String headkey="";
		String nextkey="";
        temp.first();
        headkey = temp.get("policyNo");
        // Each record becomes one line of its four fields, each followed by a semicolon, as
        // policyNo;insuredName;effectiveDate;status; and then a newline.
        fs.write(M.utos(temp.get("policyNo")+ ";"+
                		 temp.get("insuredName")+ ";"+
                		 temp.get("effectiveDate")+ ";"+
                		 temp.get("status")+ ";"+"\n"));
		// The first record is written before the loop, and each successful next() writes one more
		// line.
		while(temp.next()){
				nextkey = temp.get("policyNo");
				 fs.write(M.utos(temp.get("policyNo")+ ";"+
                		 temp.get("insuredName")+ ";"+
                		 temp.get("effectiveDate")+ ";"+
                		 temp.get("status")+ ";"+"\n"));
				if(headkey==nextkey){
					break;
				}
        }
	}
	
	
	public static void main(String args[]) throws Exception{
		
		String date = "";
		// Without an argument, date stays empty and is passed to DateInfo.nextMonth as it is.
		if(args.length >= 1)
			date = args[0];
		SubnoIC test = new SubnoIC(date);
	}
	
}
