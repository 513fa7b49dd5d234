/*
 * Writes to case.txt one line per pre-underwriting record of the given employee, joining its
 * application row with two sales structure rows. Records are read from the employee ID until the
 * first record of another employee, and applications of ADC or channel branches are skipped.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;
import utility.support.Branch;

public class ListPre{

	public static void main(String []argv){
		try{
			new ListPre(argv[0]);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private ListPre(String empID) throws Exception{
		Mrecord file = CFile.opens("cunderwrite", "preunderwrt");
		Mrecord appln;
		GetSaleStruct sales = new GetSaleStruct();
		boolean got;
		FileOutputStream fo = new FileOutputStream("case.txt");
		String a[][];
		String b[][]=null;

		got = file.great(empID);
		while(got){
			if(file.get("employeeID").compareTo(empID)!=0)break;
			// The application file is chosen per record from inYYMM without its first two
			// characters. A record with no matching application writes nothing.
			appln = CFile.opens("cunderwrite", "appln"+file.get("inYYMM").substring(2));
			if(appln.equal(file.get("applicationNo"))){
				if(Branch.isADC(appln.get("branch"))){
					got = file.next();
					continue;
				}
				if(Branch.isChannelBranch(appln.get("branch"))){
					got = file.next();
					continue;
				}
				b=null;
				// A non-blank tempPolicyNo gets that policy's sales structure; otherwise the
				// agent's master sales structure is used.
				if(appln.get("tempPolicyNo").trim().length()>0){
					a = sales.getSales(appln.get("tempPolicyNo"));
				}else{
					a = sales.getMasterSales(appln.get("agent"));
				}
				String r ="";
				r+=appln.get("applicationNo")+";";
				r+=appln.get("firstName")+";";
				r+=appln.get("lastName")+";";
				r+=appln.get("branch")+";";
				r+=appln.get("agent")+";";
				r+=appln.get("tempPolicyNo")+";";
				r+=a[0][0]+";";
				r+=a[0][1]+";";
				r+=a[0][4]+";";
				r+=a[1][0]+";";
				r+=a[1][1]+";";
				r+=a[1][4]+";";
				fo.write(M.utos(r+"\n"));
			}
			got = file.next();
		}
	}
}
