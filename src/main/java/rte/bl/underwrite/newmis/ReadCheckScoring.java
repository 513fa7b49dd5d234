/*
 * Holds two passes over the post-underwriting table. readScoring exports policy number and policy
 * date for job 11 records that were received on a fixed day and whose first-issue policy date
 * falls in a fixed month. updatePostUnderwrt reads such a file back and stamps a fixed
 * postStatusDate on each listed policy. The constructor calls only updatePostUnderwrt, so main
 * runs the update pass. readScoring writes to an absolute path, while the update reads scoring.txt
 * from the working directory.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckScoring {

	public static void main(String argv[])
	{
		ReadCheckScoring rcs = new ReadCheckScoring();
	}
	
	ReadCheckScoring(){
		
		updatePostUnderwrt();
	}
	
	
	public void readScoring(){
		try{
			FileOutputStream file = new FileOutputStream("/home/oper/scoring.txt");
			Mrecord post = Masic.opens("postunderwrt@cunderwrite");
			Mrecord first = Masic.opens("firstissue@mstpolicy");
			
			
			post.start(3);	
			
			boolean chk = post.equalGreat("11");
			
			int i = 1;
			
			// The scan starts at jobNo "11" on index 3 and ends at the first record whose jobNo
			// differs.
			while(chk && post.get("jobNo").compareTo("11")==0){
				
				
				System.out.println("--------------------------------"+i);
				
				if(post.get("receiveDate").compareTo("25560409")==0){
					String 	policyNo = post.get("policyNo");
					System.out.println("policyNo : "+policyNo);
					if(first.equal(policyNo)){
						if(first.get("policyDate").substring(0,6).compareTo("255511")==0){
						
							file.write(M.utos(policyNo+"|"+first.get("policyDate")+"\n"));
							System.out.println("policyDate : "+first.get("policyDate"));
							
						}
					}
				}
				
				
				
				i++;
				chk= post.next();
				
			}
			
			
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
	
	public void updatePostUnderwrt(){
		try{
			
			RandomAccessFile file = new RandomAccessFile("scoring.txt","r");
			Mrecord post = Masic.opens("postunderwrt@cunderwrite");
			
			post.start(2);
			
			String line = file.readLine();
			String param[];
			boolean chk = false;
			int i = 0;
			
			while(line!=null){
				// The bar is turned into a colon before splitting because split takes a regular
				// expression, where a bare bar would split between every character; "A|B" gives
				// ["A","B"]. A line without a separator throws at param[1], and the catch ends the
				// whole run.
				param = line.replace('|',':').split(":");
				System.out.println("param 0 : "+param[0]);
				System.out.println("param 1 : "+param[1]);
				// equalGreat alone can land on a following policy, so the policyNo check confirms
				// an exact match before updating.
				if(post.equalGreat(param[0]) && param[0].compareTo(post.get("policyNo"))==0){
					System.out.println(" > > > "+post.get("receiveDate"));	
					post.set("postStatusDate", "25560410");
					chk = post.update();
				}
				
				i++;
				// chk keeps its previous value when a line finds no policy, so the printed flag
				// may belong to an earlier line.
				System.out.println("boolean : "+chk+" > > > "+i);
				
				line = file.readLine();
			}
			
			
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
			e.printStackTrace();
		}
	}
	
}
