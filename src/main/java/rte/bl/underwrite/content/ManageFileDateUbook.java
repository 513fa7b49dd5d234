/*
 * Serves a five-string task request that reads or updates the ps receive date for one book number
 * in a year's ubook table. execute checks the parameters, then calls searchBook when str[2] is "1"
 * and updateBook otherwise. Both resolve the book to a job record: in the monthly job table when
 * the reference number has nine characters, in the unwjobprocess table otherwise. The DAO fields
 * are recreated on each call.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.BookpoolDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;

import utility.prename.Prename;
import utility.screen.GFX;
import utility.support.DateInfo;

public class ManageFileDateUbook implements TaskUsr				
{
	DAOInterface ubook,bookpool,preJob,postJob;
	UserInfo user ;	
	public ManageFileDateUbook() {}
		
	/**
	 * str[0] selects the year table, str[1] is the book number, str[2] the mode and str[3] the new
	 * date for updates; any exception gives a -1 result carrying its message.
	 */
	public Result execute(UserInfo _user,Object o)
	{
		user = _user;
		Result r = null;
		String[] str   = null;
		String[] value = new String[3];
		boolean boo = false;
		try
		{
			System.out.println("-------------- Check Job -------------");
			if (!CheckParam.checkStringArray(o,5))
				throw new Exception(M.stou("\u0e1e\u0e32\u0e23\u0e32\u0e21\u0e34\u0e40\u0e15\u0e2d\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"));
			str = (String[]) o;
						
			if(str[2].equals("1")){
				value = searchBook(str);
			}else{
				boo = updateBook(str);
			}
			
		}
		catch (Exception e)
		{
			return new Result(e.getMessage(),-1);
		}
		
		// Search answers 0 with the array when a book was found, since only then is value[0] set,
		// and 1 otherwise; update answers 0 or 1 with its boolean.
		if(str[2].equals("1")){
			if(value[0]!=null){
				r = new Result(value,0);
			}else{
				r = new Result(value,1);
			}
		}else{
			if(boo){
				r = new Result(new Boolean(boo),0);
			}else{
				r = new Result(new Boolean(boo),1);
			}
		}
		return r;
	}
	
	//---------------------
	// Search
	//---------------------
	public String[] searchBook(String[] str) throws Exception
	{
		// Holds referenceNo, name and psReceiveDate; all three stay null when the book number is
		// not in the year table, and psReceiveDate stays empty when no job record matches.
		String[] returnArr = new String[3];
		String referenceNo = "";
		String yymm = "";
		String name = "";
		String jobNo = "";
		String seqNo = "";
		String receiveDate = "";
		String psReceiveDate = "";		
		PrimaryKey pkey;
		
		ubook =	new UbookYYYYDAO(user,str[0]); 		
		pkey = new PrimaryKey();
		pkey.addKey("bookNo", str[1]);
		UbookYYYYBean ubookBean = (UbookYYYYBean)ubook.equal(pkey);
		if (ubookBean != null)
		{
			referenceNo = ubookBean.getReferenceNo().trim();
			yymm = ubookBean.getYymm().trim();	
			// Builds the name as the prename abbreviation joined to the first name, then a blank
			// and the last name.
			name = Prename.getAbb(ubookBean.getPreName().trim())+ubookBean.getFirstName().trim()+" "+ubookBean.getLastName().trim();
			jobNo = ubookBean.getJobNo().trim();	
			seqNo = ubookBean.getSeqNo().trim();	
			receiveDate = ubookBean.getReceiveDate().trim();	
					
			// Nine-character references are looked up in the job table of the book's yymm by
			// application and sequence number; other references in unwjobprocess by reference,
			// receive date, job and sequence number.
			if (referenceNo.length() == 9) { 
				preJob = new JobYYMMDAO(user,yymm); 
				PrimaryKey key = new PrimaryKey();
				key.addKey("applicationNo", referenceNo);
				key.addKey("seqNo", seqNo);				
				JobYYMMBean jobYYMMBean = (JobYYMMBean) preJob.equal(key);
				if (jobYYMMBean != null){
					psReceiveDate = jobYYMMBean.getPsReceiveDate();					
				}	
			}else{
				System.out.println("-------Open file-----------");
				postJob = new UnwjobprocessDAO(user);				
				System.out.println("-------Open file success-----------");
				PrimaryKey key = new PrimaryKey();
				key.addKey("referenceNo", GFX.setTrail(referenceNo," ",9));
				key.addKey("receiveDate", receiveDate);		
				key.addKey("jobNo", jobNo);
				key.addKey("seqNo", seqNo);
				UnwjobprocessBean unwjobprocessBean = (UnwjobprocessBean) postJob.equal(key);
				if (unwjobprocessBean != null){
					psReceiveDate = unwjobprocessBean.getPsReceiveDate();				
				}								
			}	
			
			returnArr[0] = referenceNo;
			returnArr[1] = name;
			returnArr[2] = psReceiveDate;
							
		}
		return returnArr;
	}		
	
		
	//---------------------
	// Update
	//---------------------
	public boolean updateBook(String[] str) throws Exception
	{
		// Writes str[3], trimmed, as the ps receive date of the matching job record and returns
		// true. Only when no job record matches does the bookpool entry for that year and book
		// number get str[3] as receiveDocDate. Returns false when the book is missing, or when
		// neither the job record nor the bookpool entry exists.
		boolean flag = false;
		PrimaryKey pkey;
		String referenceNo = "";
		String yymm = "";		
		String jobNo = "";
		String seqNo = "";
		String receiveDate = "";
		bookpool =	new BookpoolDAO(user);
		ubook =	new UbookYYYYDAO(user,str[0]); 		
		pkey = new PrimaryKey();
		pkey.addKey("bookNo", str[1]);
		UbookYYYYBean ubookBean = (UbookYYYYBean)ubook.equal(pkey);
		if (ubookBean != null){
			referenceNo = ubookBean.getReferenceNo().trim();
			yymm = ubookBean.getYymm().trim();	
			jobNo = ubookBean.getJobNo().trim();	
			seqNo = ubookBean.getSeqNo().trim();	
			receiveDate = ubookBean.getReceiveDate().trim();			
	
			if (referenceNo.length() == 9) { 
				preJob = new JobYYMMDAO(user,yymm); 
				PrimaryKey key = new PrimaryKey();
				key.addKey("applicationNo", referenceNo);
				key.addKey("seqNo", seqNo);				
				JobYYMMBean beanold= (JobYYMMBean) preJob.equal(key);
				if (beanold != null)
				{				
					// The old bean is copied through its record form so update receives the
					// unchanged original alongside the modified copy.
					JobYYMMBean bean2=JobYYMMRecord.getJobYYMMBean(JobYYMMRecord.getRecord(beanold));
					bean2.setPsReceiveDate(str[3].trim());
					preJob.update(beanold,bean2,key);	
					return true;
				}	
			}else{
				postJob = new UnwjobprocessDAO(user);				
				PrimaryKey key = new PrimaryKey();
				key.addKey("referenceNo", GFX.setTrail(referenceNo," ",9));
				key.addKey("receiveDate", receiveDate);		
				key.addKey("jobNo", jobNo);
				key.addKey("seqNo", seqNo);
				UnwjobprocessBean beanold= (UnwjobprocessBean) postJob.equal(key);
				if (beanold != null)
				{				
					UnwjobprocessBean bean2=UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord.getRecord(beanold));
					bean2.setPsReceiveDate(str[3].trim());
					postJob.update(beanold,bean2,key);	
					return true;
				}								
			}
						
			
			// Reached only when no job record matched, so the date goes to bookpool instead.
			PrimaryKey key = new PrimaryKey();
			key.addKey("yyyy", str[0]);
			key.addKey("bookNo", str[1]);
			BookpoolBean oldbean= (BookpoolBean) bookpool.equal(key);
			if (oldbean != null)
			{				
				BookpoolBean bean2=BookpoolRecord.getBookpoolBean(BookpoolRecord.getRecord(oldbean));
				bean2.setReceiveDocDate(str[3].trim());
				bookpool.update(oldbean,bean2,key);	
				return true;
			}
		}
		return flag;
	}		
	
		
	/**
	 * Runs a search for a sample year and book number and prints the three returned values.
	 */
	public static void main(String args[]){
		try{					
			System.out.println("====>>start date "+ DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
			UserInfo user = UserInfo.getInstance();		
			ManageFileDateUbook bean = new ManageFileDateUbook();
			String[] str = {"2560","000001","1","",""};
			String[] res = (String[]) bean.execute(user,str).value();
			System.out.println("****arr len "+res.length);
			System.out.println(">>referenceNo "+res[0] + ", name "+res[1] + ", psReceiveDate "+res[2]);			
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		}catch (Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}
	
}//eof
