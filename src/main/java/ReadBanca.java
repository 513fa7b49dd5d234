import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

/**
 * Exports C804 policies on plans GNZ, GE04 and GI08 to /tmp/banca.txt, buffered in a temp file
 * keyed by policyNo.
 */
public class ReadBanca {
	public static void main(String[] args) {
		new ReadBanca();
	}

	ReadBanca() {
	  setTempFile();
	}
   FileOutputStream fout = null;
   TempFile temp;
   Mrecord ord,name,dis,add;
    public void setTempFile() {
		try {
			String []keyIds = {"policyNo","insuredName","planCode","sum","effectiveDate","status","branchCode","branchName","address"};
			// Widths follow keyIds in order; address holds four 50-character lines.
			int []size ={8,100,4,9,8,1,3,30,50*4};
			temp = new TempFile(keyIds,size);
			temp.setNoOfKey(1);
			String []keys = {"policyNo"};
			temp.setKey(0,keys);
			temp.newRecord();
			temp.initRecord('0');
			ord = Masic.opens("ordmast@mstpolicy");
			name = Masic.opens("name@mstperson");
			dis = Masic.opens("distributor@cunderwrite");
			ord.start(3);
			add = Masic.opens("address@mstperson");
			int count=1;
			String []obj = {"",""};
			// Key 3 is read from C804 onward, and the while condition ends the scan at the first
			// other salesID prefix.
			boolean b = ord.equalGreat("C804");
			// stops at the first policy whose salesID is outside C804
			while(b && ord.get("salesID").substring(0,4).compareTo("C804")==0) {
				  if(ord.get("planCode").trim().compareTo("GNZ")==0||ord.get("planCode").compareTo("GE04")==0||ord.get("planCode").compareTo("GI08")==0)
				  if(name.equal(ord.get("nameID"))&&add.equal(ord.get("contactAddressID"))) {
					 temp.set("policyNo",ord.get("policyNo"));
					 temp.set("insuredName",Prename.getFull(name.get("preName"))+" "+name.get("firstName")+" "+name.get("lastName"));
					 temp.set("planCode",ord.get("planCode"));
					 temp.set("sum",ord.get("sum"));
					 temp.set("effectiveDate",ord.get("effectiveDate"));
					 temp.set("status",ord.get("policyStatus1"));
					 obj = getBranch(ord.get("salesID"));
					 temp.set("branchCode",obj[0]);
					 temp.set("branchName",obj[1]);
					 obj = AddressFnc.format2LineAddress(add.get("address"),add.get("tumbon"));
					 temp.set("address",obj[0]+" "+obj[1]);
					 temp.add(); 
				  }
			   b = ord.next();
			   System.out.println("count : "+count);
			   count++;
			}
			 writeTextFile();
		}catch(Exception e) {System.out.println("ERROR : "+e.getMessage());}
	}
    public void writeTextFile() {
		try {
			System.out.println("===== writeTextFile =====");
			fout = new FileOutputStream("/tmp/banca.txt");
			// Each data line also carries the address as a ninth field after branchName.
			String string  = "policyNo:insuredName:planCode:sum:effectiveDate:status:branchCode:branchName";
			fout.write(M.utos(string));
			fout.write(13);fout.write(10);
			for(boolean b = temp.first();b;b=temp.next()) {
				string = temp.get("policyNo")+":"+temp.get("insuredName")+":"+temp.get("planCode")+":"+temp.get("sum")+":"+DateInfo.formatDate(1,temp.get("effectiveDate"))+":"+temp.get("status")+":"+temp.get("branchCode")+":"+temp.get("branchName")+":"+temp.get("address");
		        fout.write(M.utos(string));
		        fout.write(13);fout.write(10);
			}
		}catch(Exception e) {System.out.println("ERROR : "+e.getMessage());}
	}
    /**
     * Returns the branch code, which is characters 6 to 8 of the parent strID, and the parent's
     * name; both are blank if either lookup fails.
     */
    public String[] getBranch(String salesID) {
		System.out.println("salesID : "+salesID);
		String branchCode = "";String branchName = "";
    	dis.start(0);
    	if(dis.equal(salesID)) {
    	   System.out.println("parentSteID : "+dis.get("parentStrID"));
    	   dis.start(3);
    	   // parentStrID is read before the key-3 lookup moves dis.
    	   if(dis.equal(dis.get("parentStrID"))) {
    		   System.out.println("firstName : "+dis.get("strID").substring(6,9)+" "+dis.get("firstName"));
    		   branchCode = dis.get("strID").substring(6,9);
    		   branchName = dis.get("firstName");
    	   }
       }
       String []gar = {branchCode,branchName};
       return gar;
	}
}
