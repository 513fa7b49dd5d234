/*
 * Removes a reinsurance entry together with its rename record and the matching new-business
 * transaction, printing the reinsure and rename fields first. The reinsure record is found by key,
 * its idxName leads to the rename record, and its policyNo starts a scan of the nbtrans file for
 * the given branch. For every transaction whose cession equals the reinsure record's, the current
 * reinsure, rename and transaction records are all deleted.
 */
package rte.bl.underwrite.urte;

import layout.underwrite.Rreinsure;
import layout.underwrite.Rrename;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class DeleteTransReins extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		Object[] temp = (Object[]) param;
		deleteReins(temp[0].toString(), temp[1].toString(), temp[2].toString());
		return null;
	}
	
	void deleteReins(String branch, String reinsureKey, String yymm)throws Exception{
		Mrecord reinsure = CFile.opens("reinsure@cunderwrite");
		Mrecord rename = CFile.opens("rename@cunderwrite");
		Mrecord trans = CFile.opens("nbtrans" + branch + "@cunderwrite");
		trans.start(1);
		if (reinsure.equal(reinsureKey)) {
			System.out.println("================= delete reinsure =================");
			String[] fieldReinsure = new Rreinsure().fieldName();
			String[] valReinsure = new String[fieldReinsure.length];
			// valReinsure only supplies the length; the loop prints each field listed by the
			// Rreinsure layout, in layout order.
			for (int i = 0; i < valReinsure.length; i++) {
				System.out.println(reinsure.get(fieldReinsure[i]));
			}
			if (rename.equal(reinsure.get("idxName"))) {
				System.out.println("================= delete rename =================");
				String[] fieldRename = new Rrename().fieldName();
				String[] valRename = new String[fieldRename.length];
				for (int i = 0; i < valRename.length; i++) {
					System.out.println(rename.get(fieldRename[i]));
				}
				boolean found = trans.equal(reinsure.get("policyNo")); 
				// The scan ends at the first transaction with a different policyNo, or when next
				// reports no further record.
				while(found && trans.get("policyNo").equals(reinsure.get("policyNo"))){
					if(trans.get("cession").equals(reinsure.get("cession"))){
						System.out.println(trans.get("cession"));
						reinsure.delete();
						rename.delete();
						trans.delete();
					}
					found = trans.next();
				}
			}
		}
	}
	
	public static void main(String[] args) {
		try {
			new DeleteTransReins().result(new String[] { args[0], args[1],args[2] });
		} catch (Exception e) {
			System.out.println("error = " + e.getMessage());
		}
	}
}
