/*
 * Counts in-force policies listed in the dmmaster file and prints one summary line per policy
 * type: how many there are, how many have a matching email record and how many have an idNo found
 * in member.csv. Each dmmaster record's policyNo is looked up first in ordmast and then in
 * indmast. A record is counted only if its status is "I" and its policyNo prefix maps to a type.
 * Counters live in a temp file keyed by type, and that file is read back at the end in the order
 * O, P, I.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;

class ReportEmailAndIserivce {
    public static void main(String[] args) {
        try {
            String[] fieldNames = { "type", "sum","email","iservice"};
            int[] fieldSizes = { 1, 9, 9, 9 };
            TempFile Temp = new TempFile(fieldNames, fieldSizes);
            // The single key on "type" lets Temp.equal(type) find the running-total row for a
            // type.
            Temp.setNoOfKey(1);
            Temp.setKey(0, new String[] { "type" });

            Mrecord Ord = CFile.opens("ordmast@mstpolicy");
            Mrecord Ind = CFile.opens("indmast@mstpolicy");
            Mrecord dm = CFile.opens("dmmaster@cunderwrite");

String MemberList="";

            FileInputStream filein=null;
            filein = new FileInputStream("member.csv");
                  // The whole member.csv is read into one string, so the iservice test below is a
                  // plain substring search over the raw file text.
                  byte b[]=new byte[filein.available()];
                  filein.read(b);
                 MemberList=new String(b);

            Record R=null;
            for(boolean nasty=dm.first();nasty;nasty=dm.next()){

                // If neither master file holds the policy, the record is skipped.
                if(Ord.equal(dm.get("policyNo")))
                       R=Ord.copy();
                else if(Ind.equal(dm.get("policyNo")))
                	R=Ind.copy();
                else continue;
                
                if(R.get("policyStatus1").compareTo("I")==0){
                	
                	String type="";
                	// The prefix picks the type, for example "91000123" gives P; any other prefix
                	// skips the policy.
                	if(R.get("policyNo").startsWith("90")){
                		type="O";
                	}else if(R.get("policyNo").startsWith("91")){
                		type="P";
                	}else if(R.get("policyNo").startsWith("92")){
                		type="I";
                	}else{
                		continue;
                	}
                	
                	int iservice=0;
                	int  email=0;
                	String s;
                	// indexOf also matches an idNo that appears inside a longer value in the file.
                	iservice= (MemberList.indexOf(dm.get("idNo")))>=0?1:0 ;
                	
                	// The first four characters of referenceNo choose the email file, and the rest
                	// is the application number to find. For example, "2552000123" gives file
                	// "dmemaill2552@cunderwrite" and key "000123".
                	s="dmemaill"+dm.get("referenceNo").substring(0, 4)+"@cunderwrite";
                	if(CFile.isFileExist(s)){
                		Mrecord dmEmailLent = CFile.opens(s);
                		// equalGreat can land on a later key, so the exact compare on
                		// applicationNo confirms the match.
                		if(dmEmailLent.equalGreat(dm.get("referenceNo").substring(4)))
                			if(dmEmailLent.get("applicationNo").compareTo(dm.get("referenceNo").substring(4) )==0)
                                     email=1;
                	}
                	
                	// An existing row is incremented with M.addnum string arithmetic; a first hit
                	// creates the row with counts of 1 or 0.
                	if(Temp.equal(type)){
                		Temp.set("sum", M.addnum(Temp.get("sum"),"1" ));
                    	if(iservice!=0)Temp.set("iservice", M.addnum(Temp.get("iservice"),"1" ));
                    	if(email!=0)Temp.set("email", M.addnum(Temp.get("email"),"1" ));
                		Temp.update();
                	}else {
                		Temp.newRecord();
                		Temp.set("type", type);
                		Temp.set("sum", "1");
                		Temp.set("email", email==0?"0":"1");
                		Temp.set("iservice", iservice==0?"0":"1");
                		Temp.add();                                                
                	}
                	
                	
                	
                }
                
            }

            
            
            // A type that never occurred has no row and prints nothing.
            for (String t : new String[] { "O", "P", "I" }) {
                if (Temp.equal(t))
                    System.out.println(t + "," + Temp.get("sum") + "," + Temp.get("email") + "," + Temp.get("iservice"));
            }
        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage() );
        }
    

    }
}
