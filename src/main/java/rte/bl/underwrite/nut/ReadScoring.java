/*
 * Dumps underwriting tables to pipe-separated text files and echoes each record to the console.
 * main builds an instance, and the constructor runs only readScoring; readPost, readpoScoring,
 * readDaily and readPercent each open their own tables and output file and need no prior call.
 * Where a second table is used, the outer table drives a loop from first() through next(), the
 * second is looked up by key with equal(), and a line is written only when that lookup matches.
 * Each method catches any exception, prints its message and stops at that record.
 */
package rte.bl.underwrite.nut;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadScoring
{
	public static void main(String[] args)
	{
		new ReadScoring();
	}//end main
	
	ReadScoring()
	{	
		readScoring();
	}
	
	/**
	 * Joins each postunderwrt record to policyScoring255408 by policyNo and writes
	 * "policyNo:<no>|<score>|<employeeID>" for matches; unmatched posts are only echoed.
	 */
	public void readPost()
	{
		try
		{
			FileOutputStream out = new FileOutputStream("post255408.txt");
			
			Mrecord mPostUnderwrt	= Masic.opens("postunderwrt@cunderwrite");
			Mrecord mPolicyScoring = Masic.opens("policyScoring255408@cunderwrite");
		
			String str				= "" ;
			String policyNo			= "" ;
			String employeeID		= "" ;
			// count starts at 1 and grows for every post record, matched or not, so the printed
			// count is the record's position in postunderwrt: a match on the third record prints
			// count 3.
			int	   count		= 1	 ;
		
			for(boolean bool = mPostUnderwrt.first(); bool ; bool = mPostUnderwrt.next())
			{
				policyNo = mPostUnderwrt.get("policyNo");
				System.out.println("policyNo : "+policyNo);
				
				employeeID = mPostUnderwrt.get("employeeID");
				
				if(mPolicyScoring.equal(policyNo))
				{	
					System.out.println("employeeID : "+employeeID);
					System.out.println("policyNo : "+mPolicyScoring.get("policyNo"));	
					System.out.println("score : "+mPolicyScoring.get("score"));
					System.out.println("count : "+count);
					
					out.write(M.utos("policyNo:"+mPolicyScoring.get("policyNo")+"|"+
									 mPolicyScoring.get("score")+"|"+
									 employeeID+"\n"));
				}//end if
				System.out.println("----------------------------------------------------------------");
				count+=1;
			}//end for
		}catch(Exception e)
		{
			System.out.println("ERROR : "+e.getMessage());
		}//end catch
	}
	
	/**
	 * Writes every policyScoring255408 record as "policyNo:<no>|<score>|", keeping a trailing
	 * separator before the newline, with a 1-based running count on the console.
	 */
	public void readpoScoring()
	{
		try
		{	
			FileOutputStream out = new FileOutputStream("policyScoring255408.txt");
			
			Mrecord mPolicyScoring = Masic.opens("policyScoring255408@cunderwrite");
			
			int count = 1;
			for(boolean bool = mPolicyScoring.first() ; bool ; bool = mPolicyScoring.next())
			{	
				System.out.println("policyNo : "+mPolicyScoring.get("policyNo")+" "+
								   "score : "+mPolicyScoring.get("score"));	
				out.write(M.utos("policyNo:"+mPolicyScoring.get("policyNo")+"|"+ mPolicyScoring.get("score")+"|"+"\n"));		
				System.out.println("count : "+count);
				count+=1;
			}//end for
			
		}catch(Exception e)
		{	
			System.out.println("ERROR : "+e.getMessage());
		}//end catch
	}
	
	/**
	 * Writes the policyNo of every tmppostunderwrt record, one "policyNo:<no>" per line; this is
	 * the method the constructor runs.
	 */
	public void readScoring()
	{
		try
		{	
			FileOutputStream out = new FileOutputStream("tmp255412.txt");
			
			Mrecord mTmpPost = Masic.opens("tmppostunderwrt@cunderwrite");
			
			int count = 1;
			for(boolean bool = mTmpPost.first() ; bool ; bool=mTmpPost.next())
			{
				System.out.println("policyNo : "+mTmpPost.get("policyNo"));
				out.write(M.utos("policyNo:"+mTmpPost.get("policyNo")+"\n"));
				System.out.println("count : "+count);
				count+=1;
			}//end for
		}catch(Exception e)
		{	
			System.out.println("Error : "+e.getMessage());
		}//end catch
	}
	
	/**
	 * Builds one line per daily record found in ordmast: policyNo, branch, insured age, occupation
	 * code, plan code, sum, mode and status 1, each followed by "|", then the agent's personID and
	 * a newline.
	 */
	public void readDaily()
	{
		try
		{
			System.out.println("===============================");
			FileOutputStream out = new FileOutputStream("daily255408.txt");
			
			Mrecord mDaily = Masic.opens("daily255408@cunderwrite");
			Mrecord mOrdmast = Masic.opens("ordmast@mstpolicy");
			Mrecord mPerson = Masic.opens("person@sales");
			
			// count starts at 0 and is raised before printing, so it shows 1 for the first "O"
			// record; records missing from ordmast are counted too.
			int count=0;
			
			for(boolean bool = mDaily.first() ; bool ; bool=mDaily.next())
			{	
				// Only records whose policyType is exactly "O" are looked up or counted.
				if(mDaily.get("policyType").compareTo("O")==0 )
				{
					if(mOrdmast.equal(mDaily.get("policyNo")))
					{
						System.out.println("policyNo : "+mOrdmast.get("policyNo"));
						out.write(M.utos("policyNo:"+mOrdmast.get("policyNo")+"|"));
						
						System.out.println("Branch : "+mOrdmast.get("branch"));
						out.write(M.utos(mOrdmast.get("branch")+"|"));
					
						System.out.println("Insured Age : "+mOrdmast.get("insuredAge"));
						out.write(M.utos(mOrdmast.get("insuredAge")+"|"));
						
						System.out.println("Occupation :"+mOrdmast.get("occupationCode"));
						out.write(M.utos(mOrdmast.get("occupationCode")+"|"));
						
						System.out.println("planCode : "+mOrdmast.get("planCode"));
						out.write(M.utos(mOrdmast.get("planCode")+"|"));
						
						System.out.println("Sum Assure : "+mOrdmast.get("sum"));
						out.write(M.utos(mOrdmast.get("sum")+"|"));
						
						System.out.println("Mode : "+mOrdmast.get("mode"));
						out.write(M.utos(mOrdmast.get("mode")+"|"));
						
						System.out.println("policyStatus : "+mOrdmast.get("policyStatus1"));
						out.write(M.utos(mOrdmast.get("policyStatus1")+"|"));
						
						// Only the console print depends on this salesID lookup; the personID
						// written next is read from mPerson whatever the lookup returned.
						if (mPerson.equal(mOrdmast.get("salesID")))
						{
							System.out.println("Agent : "+mPerson.get("personID"));
						}//end if
						out.write(M.utos(mPerson.get("personID")+"\n"));
					}//end if
					count+=1;
					System.out.println("Count : "+count);
					System.out.println("--------------------------------------------------------------");
				}//end if
			}//end for
		
		}catch(Exception e)
		{
			System.out.println("Error : "+e.getMessage());
		}//end catch
	}
	
	/**
	 * Walks portbook and, for each branch that has a percentqueue record keyed by the same branch,
	 * writes branch, portBranch, regionCode and percent as labelled fields; str and x both hold
	 * the portbook branch, so the first two fields match.
	 */
	public void readPercent()
	{	
		try
		{
			FileOutputStream out = new FileOutputStream("percent.txt");
			
			Mrecord mPercentQueue = Masic.opens("percentqueue@cunderwrite");
			Mrecord mPortbook = Masic.opens("portbook@cunderwrite");
			
			String str		= "",
				   x		= ""; 
						   
			for(boolean bool = mPortbook.first() ; bool ; bool=mPortbook.next())
			{	
				str = mPortbook.get("branch");
				x	= mPortbook.get("branch");
				System.out.println("Branch :"+str);
				System.out.println("portBranch :"+x);
		
				if (mPercentQueue.equal(str))
				{	
					System.out.println("percent : "+mPercentQueue.get("percent"));
					
					out.write(M.utos("branch:" +str+"|"+
									 "portBranch:"+x+"|"+
							  		 "regionCode:"+mPortbook.get("regionCode")+"|"+
							  		 "percent:"+mPercentQueue.get("percent")+"\n"));
					System.out.println("-----------------------------------------------------");
				}//end if
			}//end for
		}catch(Exception e)
		{	
			System.out.println("ERROR : "+e.getMessage());
		}//end catch
	}
}//end class
