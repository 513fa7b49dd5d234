/*
 * Applies sum changes to individual policies from a CSV file at a fixed path, with each line read
 * as "policyNo,newSum". For each policy found in indmast@mstpolicy, a remark holding the old sum
 * is recorded through RemarkFromTransaction under transaction code "14". The sum is then replaced,
 * and a log entry with error code "07" is added to masterinvalid@mstlogfile. Lines whose policy is
 * not found are skipped.
 */
package rte.bl.underwrite.content;

import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.master.RemarkFromTransaction;

public class RteIncreaseSum extends Mrte {

	public boolean paramOK(Object parameter){
		return true;
	}
	public Object result(Object parameter)throws Exception{
		
		try{
			String inputFile = "/logfile/underwrite/increaseisum.csv";
			String transCode = "14";
			
			Mrecord ind = Masic.opens("indmast@mstpolicy");
			Mrecord inValid = Masic.opens("masterinvalid@mstlogfile");
			FileInputStream fin = new FileInputStream(inputFile);
    		// The whole file is read in one call and split on newlines, and trim removes any
    		// trailing carriage return from each line.
    		byte[] b = new byte[fin.available()];
    		fin.read(b);
    		String[] d  =new String(b).split("\n"); 
    		System.out.println(" d size - "+d.length);
    		for ( int i = 0; i < d.length; i++){
    			System.out.println(d[i].trim());
    			String[] str = d[i].trim().split(",");
    			System.out.println("Str - "+str.length);
				if(ind.equal(str[0].trim())){//found policy
					System.out.println("ind ");
					//update sum 
					Vector v = new Vector();
					// The remark is built before the update so it carries the sum still stored on
					// the record.
					v.add(M.stou("\u00bb\u00c3\u00d1\u00ba\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e0\u00b4\u00d4\u00c1\u00a8\u00d2\u00a1 ")+M.edits(ind.get("sum"))+M.stou("\u00e3\u00cb\u00e9\u00ca\u00d1\u00c1\u00be\u00d1\u00b9\u00b8\u00ec\u00a1\u00d1\u00ba\u00cd\u00d2\u00c2\u00d8\u00e1\u00c5\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2"));
					
					new RemarkFromTransaction().result(new Object[]{str[0].trim(), transCode ,  v});
					
					// M.setlen fits the new sum to six characters.
					ind.set("sum",M.setlen(str[1],6));
					ind.update();
					System.out.println("ind out");
					//Update Invalid
					inValid.set("typeOfPolicy","I");
	        		inValid.set("policyNo",str[0]);
	        		inValid.set("errorCode","07");
	        		inValid.set("detail",M.stou("\u00bb\u00c3\u00d1\u00ba\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00e2\u00b4\u00c2\u00e4\u00b4\u00e9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00c1\u00d2\u00a8\u00d2\u00a1\u00a4\u00b3\u00d4\u00b5\u00c8\u00d2\u00ca\u00b5\u00c3\u00ec\u00e2\u00b4\u00c2\u00c1\u00b5\u00d4\u00b7\u00d5\u00e8\u00bb\u00c3\u00d0\u00aa\u00d8\u00c1 ")); 
	        		inValid.set("okStatus","Y");
	        		inValid.set("maker","9002385");
	        		inValid.insert();

				}
    			
    			System.out.println("next");
    		}
			// null means success. Any exception stops the run and returns a Result with status -1,
			// leaving policies from earlier lines already updated.
			return null;
		}catch (Exception e){
			return new Result(e.getMessage(),-1 );
		}
		
	}

}
