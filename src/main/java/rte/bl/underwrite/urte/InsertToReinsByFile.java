/*
 * Reinsures applications listed in a text file, where each line holds an application number and a
 * yymm separated by a comma, and skips those with an all-zero policy number or one present in
 * cancelnewpolicy.
 */
package rte.bl.underwrite.urte;

import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class InsertToReinsByFile 
{
	public InsertToReinsByFile() {
		super();
	}

	public static void main(String[] args) 
	{
		try{
			FileInputStream f=new FileInputStream(args[0]);
			Mrecord mCancelNewPolicy = Masic.opens("cancelnewpolicy@cunderwrite");
			byte b[]=new byte[f.available()];
			f.read(b);
			String detail[] = (new String(b)).split("\n");
			for (int i = 0; i < detail.length; i++) {
				String column[] = detail[i].split(",");
				// A line with no comma throws on column[1], which ends the whole run with exit
				// status 2.
				Mrecord mAppln = Masic.opens("appln"+column[1].trim()+"@cunderwrite");
				if (mAppln.equal(column[0])) {
					if(!M.itis(mAppln.get("policyNo"),'0') && (!mCancelNewPolicy.equal(mAppln.get("policyNo")))){
						new ToReinsurance().result(new String[]{column[1].trim(),column[0]});
					}
				}
				mAppln.close();	
			}
		
			System.exit(0);
		}catch(Exception e){
			System.out.println("Error --> " + e.getMessage());
			System.exit(2);
		}	
	}
}
