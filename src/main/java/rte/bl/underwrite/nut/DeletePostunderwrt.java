/*
 * Scans every postunderwrt record and deletes those with jobNo "11" and one fixed postStatusDate.
 * Before each delete, it writes the policy number, job and sender as a colon-separated line to
 * deleteScoring.txt.
 */
package rte.bl.underwrite.nut;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class DeletePostunderwrt {
	
	Mrecord post;
	/**
	 * The constructor runs the deletion and swallows any exception. deleteScoring also catches and
	 * prints its own errors.
	 */
	DeletePostunderwrt(){
		try{
			deleteScoring();
		}catch(Exception e){
			
		}
	}
	
	public void deleteScoring()throws Exception{
		try{
			int count = 1;
			System.out.println("========== DeleteScoring ===========");
			FileOutputStream out = new FileOutputStream("deleteScoring.txt");
			post = CFile.opens("postunderwrt@cunderwrite");
			boolean found = post.first();
			int c = 0;
			while(found){
				if(post.get("jobNo").compareTo("11")==0 && post.get("postStatusDate").compareTo("25550621")==0){
					System.out.println("policyNo >>>>>>>>>>>>>>>>>>>>>>>>>>>>> : "+post.get("policyNo"));
					out.write(M.utos("policyNo:"+post.get("policyNo")+":"+post.get("jobNo")+":"+post.get("sender")+" \n"));
					post.delete();
				}
				
				// count counts every record visited, deleted or not.
				System.out.println("Count : "+count);
				count++;
				
				found = post.next();
			}
			
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}
	public static void main(String[] args){
		new DeletePostunderwrt();
	}

}
