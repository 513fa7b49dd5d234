/*
 * Stamps a fixed psReceiveDate on the first processNo 04 row for the given number whose
 * psReceiveDate is still all '0'. The number picks the file: an 8-character number reads
 * unwjobprocess with a space appended, a numeric one reads the job52 file named by its first two
 * characters, and anything else reads job5201. Scanning starts at the number plus "01" and stops
 * once the row's reference or application number differs.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class ClearJobConsult {
	public static void main(String[] args){
		if(args.length>0)
			new ClearJobConsult(args[0]);
	}
	
	public ClearJobConsult(String xno) {
		Mrecord job = null;
		
		try{
			String no = xno;
			// For example, "631234567" opens job5263 and starts at "63123456701".
			if(xno.length()==8){
				job = CFile.opens("unwjobprocess@cunderwrite");
				no = xno+" ";
			}else{
				if (!M.numeric(xno)) {
					job = CFile.opens("job5201@cunderwrite");
				}else{
					String key = "job52" + xno.substring(0, 2);

					job = CFile.opens(key + "@cunderwrite");					
				}
				
			}
			
			boolean ok = false;
			boolean isfound = false;
			for (ok = job.equalGreat(no+"01"); ok; ok = job.next()){
				int len = xno.trim().length();
				boolean isok = true;
				if(len==8){
					if(! M.match(8,job.get("referenceNo"),0,xno,0) )
						isok = false;
				}else if(len==9){
					if(! M.match(9,job.get("applicationNo"),0,xno,0) )
						isok = false;
				}
				
				// past the records of this number
				if(!isok)
					break;

				if(M.match(2,job.get("processNo"),0,"04",0)){
					if(len==8)
						System.out.println(job.get("referenceNo")+"  ...  "+job.get("seqNo")+"  ...  "+job.get("processNo")+"  sendDate  "+job.get("sendDate"));
					else
						System.out.println(job.get("applicationNo")+"  ...  "+job.get("seqNo")+"  ...  "+job.get("processNo")+"  sendDate  "+job.get("sendDate"));
					System.out.println("psReceiveDate = "+job.get("psReceiveDate"));
					
					if(M.itis(job.get("psReceiveDate"),'0')){
						job.set("psReceiveDate","25520605");
						// isfound is set before the update, so a failed update still counts as
						// found.
						isfound = true;
						if(job.update()){
							System.out.println("UPDATE OK");
						}
						break;
					}
				}
				
			}
			if(!isfound)
				throw new Exception(no+" not found job process.");
		}catch(Exception e){
			System.out.println(e.getMessage());	
		}finally{
			// job is null if opening failed, and the exception this raises is swallowed.
			try{job.close();}catch(Exception e){}	
		}
		
	}

}
