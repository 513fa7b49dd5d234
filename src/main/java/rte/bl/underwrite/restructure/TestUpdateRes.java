/*
 * Walks the whole restructure file in order. Where newUnderwriter passes either M.itis check and
 * preunderwrt holds the same application, it copies the preunderwrt employeeID into newUnderwriter
 * and the restructure queueDate into preunderwrt. The preunderwrt record is stored by deleting it
 * and inserting it again.
 */
package rte.bl.underwrite.restructure;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class TestUpdateRes
{

	public static void main(String argv[]){
		try{
			new TestUpdateRes();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	//----------------------------------------------------------------
	private TestUpdateRes()throws Exception{
		Mrecord pre=CFile.opens("cunderwrite","preunderwrt");
		Mrecord restructure=CFile.opens("cunderwrite","restructure");
		// Selects the preunderwrt index that equal searches with the application number below.
		pre.start(1);
		if (restructure.first()){
			do {
				if (M.itis(restructure.get("newUnderwriter"),'0')||M.itis(restructure.get("newUnderwriter"),' ')){
					if (pre.equal(restructure.get("applicationNo"))){
						restructure.set("newUnderwriter",pre.get("employeeID"));
						pre.set("queueDate",restructure.get("queueDate"));
						CFile.update(restructure);
						CFile.delete(pre);
						CFile.insert(pre);
					}
				}
			} while (restructure.next());
		}
	}
	
}
