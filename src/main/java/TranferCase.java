/*
 * Moves cases to another employee. For each policy number read as a line of movecase9004343.csv,
 * the preunderwrt record keyed by strID plus policyNo gets employeeID set to newEmp. The
 * application record in the month file named from inYYMM gets underwriter set to newEmp.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TranferCase{
	Mrecord nb,ins;
	FileOutputStream fout;

	public TranferCase(String strID,String newEmp) throws Exception{
		Mrecord preUnderwrt = CFile.opens("preunderwrt@cunderwrite");

		RandomAccessFile raf = new RandomAccessFile("movecase9004343.csv","r");
		String policyNo = raf.readLine();
		while(policyNo!=null){
			if(preUnderwrt.equal(strID+policyNo)){
				System.out.println("policyNo = "+policyNo);
				Record r = preUnderwrt.copy();
				r.set("employeeID",newEmp);
				// The changed copy is written by deleting the old record and inserting the copy. A
				// failed delete throws and stops the run, so policies handled earlier keep their
				// changes.
				boolean b = preUnderwrt.delete();
				if(!b) throw new Exception("delete error : "+policyNo);
				System.out.println("newEmp : "+r.get("employeeID"));
				preUnderwrt.insert(r);

				Mrecord appln = CFile.opens("appln"+preUnderwrt.get("inYYMM").substring(2)+"@cunderwrite");
				if(appln.equal(policyNo)){
					appln.set("underwriter",newEmp);
					appln.update();
				}
			}
			policyNo = raf.readLine();
		}
	}

	public static void main(String[] args) {
		try{
			new TranferCase(args[0],args[1]);
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
			e.printStackTrace();
		}
	}
}
