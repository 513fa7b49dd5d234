/*
 * Scans the daily tables for nine months, 255404 through 255412, and writes one text file per
 * month listing policies whose effective date falls inside the fixed startDate to endDate window
 * and whose insured has entries from ClientYC. Each daily record is matched to ordmast for types O
 * and P or to indmast for type I, then to the appln table named by the record's yymm, which
 * supplies the identity fields passed to ClientYC.getYCInDetail. A match produces a
 * colon-separated line of policyNo, insured name, effective date, status and the joined codes.
 */
package rte.bl.underwrite.nut;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.ClientYC;

public class SubStandard
{	
	public static void main(String[] args)
	{
		new SubStandard();
	}//end main
	
	SubStandard()
	{
		checkSub();
	}
	
	Mrecord daily,
			ord ,
			ind ,
			appln;

	/**
	 * Shared fields keep their values across records; each path sets policyNo and yymm from the
	 * daily record.
	 */
	String policyNo = "",
		   yymm		= "",
		   idNo		= "",
		   fName	= "",
		   lName	= "",
		   birthDate= "",
		   startDate = "25540407",
		   endDate = "25541031";    		
		   
	public void checkSub()
	{
		try
		{	
			String[] months = {"255404","255405","255406","255407","255408","255409","255410","255411","255412"};
            
            for(int i = 0; i < months.length; i ++)
			{	
				daily = Masic.opens("daily"+months[i]+"@cunderwrite");
				
    			// Each month gets its own file, subStandard<month>.txt, opened before its daily
    			// table is read.
    			FileOutputStream out = new FileOutputStream("subStandard"+months[i]+".txt");
			
				int count = 0;
				for(boolean bool = daily.first(); bool; bool=daily.next())
				{	
                    System.out.println("WELCOME DAILY : "+months[i]);
                    
					String effectiveDate = daily.get("effectiveDate");
					
					// Keeps records that M.cmps places at or after startDate and at or before
					// endDate, so both bounds are included.
					if((M.cmps(effectiveDate,startDate)) >= 0 && (M.cmps(effectiveDate,endDate)) <= 0)
					{
						System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				
						System.out.println("policyNo : "+daily.get("policyNo"));
						System.out.println("insured Name : "+daily.get("insuredName"));
						System.out.println("Effective Date : "+daily.get("effectiveDate"));
				
						if(daily.get("policyType").compareTo("O")==0 || daily.get("policyType").compareTo("P")==0)
						{
							System.out.println("**************************");
							policyNo = daily.get("policyNo");
							yymm = daily.get("yymm");

							ord = Masic.opens("ordmast@mstpolicy");							
														
							if(ord.equal(policyNo))
							{	
								System.out.println("Status Ord : "+ord.get("policyStatus1"));
								System.out.println("yymm : "+yymm);
							
								// The application table is chosen per record from its yymm, so
								// records of one daily month can read different appln tables;
								// index 1 is selected before the lookup by policyNo.
								appln = Masic.opens("appln"+yymm+"@cunderwrite");
								appln.start(1);
							
								if(appln.equal(ord.get("policyNo")))
								{	
									System.out.println("application : "+appln.get("applicationNo"));
									idNo = appln.get("idNo");
									fName = appln.get("firstName");
									lName = appln.get("lastName");
									birthDate = appln.get("birthDate");
										
									System.out.println("idNo : "+idNo);
									System.out.println("Name : "+fName+lName);
									System.out.println("BirthDate : "+birthDate);
									
									Vector YCs = ClientYC.getYCInDetail(true,idNo,fName,lName,birthDate);
									System.out.println(" size : "+YCs.size());
									// Each entry is an Object array whose first element is the
									// code; the codes are joined with a leading comma that
									// substring(1) strips, so codes "A" and "B" give "A,B".
									// Nothing is written when the vector is empty.
									if(YCs != null && YCs.size() != 0)
									{	
										String ycList = "";
										for(int j = 0; j < YCs.size(); j ++)
										{	
											Object[] YC = (Object[])YCs.elementAt(j);
											ycList += ","+(String)YC[0];
										
											System.out.println("+++++++++++++++++++++++++++++++++++++"+ycList);
										}//end for
									
										System.out.println(ycList);
										ycList = ycList.substring(1);
									
										out.write(M.utos(daily.get("policyNo")+":"));
										out.write(M.utos(daily.get("insuredName")+":"));
										out.write(M.utos(daily.get("effectiveDate")+":"));
										out.write(M.utos(ord.get("policyStatus1")+":"));
										out.write(M.utos(ycList+"\n"));
									}//end if
								}//end if
							}//end if
						}//end if
					
						// For type I, as for O/P, the application table is chosen by the record's
						// yymm field.
						if(daily.get("policyType").compareTo("I")==0)
						{
							System.out.println("-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+");

							ind = Masic.opens("indmast@mstpolicy");
						
							policyNo = daily.get("policyNo");
							yymm = daily.get("yymm");
							
							if(ind.equal(policyNo))
							{
								// Prints the status of the indmast record.
								System.out.println("Status Ind : "+ind.get("policyStatus1"));
								
								appln = Masic.opens("appln"+yymm+"@cunderwrite");
								appln.start(1);
							
								if(appln.equal(ind.get("policyNo")))
								{	
									idNo = appln.get("idNo");
									fName = appln.get("firstName");
									lName = appln.get("lastName");
									birthDate = appln.get("birthDate");
										
									System.out.println("idNo : "+idNo);
									System.out.println("Name : "+fName+lName);
									System.out.println("BirthDate : "+birthDate);
									
									Vector YCs1 = ClientYC.getYCInDetail(true,idNo,fName,lName,birthDate);
									System.out.println(" size : "+YCs1.size());
									if(YCs1 != null && YCs1.size() != 0)
									{	
										String ycList = "";
										for(int j = 0; j < YCs1.size(); j ++)
										{	
											Object[] YC = (Object[])YCs1.elementAt(j);
											ycList += ","+(String)YC[0];
										
											System.out.println("+++++++++++++++++++++++++++++++++++++"+ycList);
										}//end for
									
										System.out.println(ycList);
										ycList = ycList.substring(1);
									
										out.write(M.utos(daily.get("policyNo")+":"));
										out.write(M.utos(daily.get("insuredName")+":"));
										out.write(M.utos(daily.get("effectiveDate")+":"));
										out.write(M.utos(ind.get("policyStatus1")+":"));
										out.write(M.utos(ycList+"\n"));
									}//end if
								}//end if
							}//end if
						}//end if
					}
					// count covers every record of the month's daily table, inside the window or
					// not.
					count += 1;
				
					System.out.println("Count >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+count);
				}//end for
			}           
		}catch(Exception e)
		{	
			System.out.println("Error : "+e.getMessage());
		}//end catch
	}
}//end class
