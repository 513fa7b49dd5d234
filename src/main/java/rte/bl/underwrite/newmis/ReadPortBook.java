/*
 * Writes one colon-separated line for each portbook record whose branch is found in brafile. Each
 * line starts with that branch's name and is followed by six portbook fields; records with no
 * branch match are left out of the file.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadPortBook {
	public static void main(String[] args){
		new ReadPortBook();
	}

	ReadPortBook(){
		readPortbook();
	}

	public void readPortbook(){
		try{
			Mrecord portBook = Masic.opens("portbook@cunderwrite");
			Mrecord brafile = Masic.opens("brafile@commontable");

			FileOutputStream fs = new FileOutputStream("/home/oper/portbook.txt");
			for(boolean b = portBook.first();b ;b = portBook.next()){
			if(brafile.equal(portBook.get("branch"))){
				fs.write(M.utos(brafile.get("branchName") + ":" + portBook.get("branch")+
					":" + portBook.get("portBranch")+":" + portBook.get("regionCode")+
					":" + portBook.get("whichUnderwrt")+ ":" + portBook.get("isRegionBranch") +
					":" + portBook.get("laserDate")+"\n"));

				}
			}

		}catch (Exception err){
			System.out.println("ERROR : " +err.getMessage());
		}
	}
}
