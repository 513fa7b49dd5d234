/*
 * Builds check-register rows for a date passed as a string. It scans diffpremium records and
 * refused applications dated from twelve months before that date up to, but not including, it.
 * Each kept case becomes a nine-column String array: columns 0–4 hold branch, date, policy or temp
 * policy, reference and name, and columns 5–8 hold amounts that default to "0". Column 8 holds the
 * difference calPremium computes between the file-side total and the account-side total. result
 * runs the daily scan, then the refuse scan, and both append to the same rows vector, which it
 * returns.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.UpdateTotalPaid;

import utility.support.Branch;
import utility.support.DateInfo;

public class RteCheckRegister extends Mrte
{
    public boolean paramOK(Object param)
    {   return param instanceof String;
    }
    /**
     * The date string is the exclusive end of each scan and, moved back twelve months, its
     * inclusive start. The same window is computed twice, once for each scan.
     */
    public Object result(Object param) throws java.lang.Exception
    {   	String yyymmdd=(String)param;
		String startDate = yyymmdd;
		String endDate = yyymmdd;

		String start = yyymmdd;
			
		// look back twelve months
		for( int i=0; i<12; i++ )
			start = DateInfo.previousMonth(start);
		
		//read daily
		rows =readDataDaily(start,endDate);
		
		String stRefuse = yyymmdd;
		String edRefuse = yyymmdd;
		System.out.println("start >>>>> "+stRefuse);
		System.out.println("end >>>>> "+edRefuse);
		
		
		for( int i=0; i<12; i++ )
			stRefuse = DateInfo.previousMonth(stRefuse);
		//read refuse
		rows =readDataRefuse(stRefuse,edRefuse);
				
		return rows;
	}
    public RteCheckRegister()
    {
    }

    /**
     * rows is created once per instance and result does not clear it, so a second call on the same
     * instance adds to the rows of the first.
     */
    Vector rows = new Vector();
    Vector vDaily=new Vector();
    Vector vRefuse=new Vector();
    /**
     * Record handles shared by the two read methods; each method opens the files it scans into
     * them before reading.
     */
    Mrecord refuse,daily,nb,unwAcc,unwPay,dsub,chkRegis,diff;
    
	/**
	 * Keeps non-ADC diffpremium records whose difPrem starts with '+' or '-'. A record with
	 * clearFlag "Y" adds nothing, and one with no nbapplication record for its policy is added
	 * with zero amounts. Otherwise the row is added only when the account side has paid something
	 * and the difference is neither "0" nor ranked above "0" by M.cmps.
	 */
	public Vector readDataDaily(String start,String ed)
	{	int k = 1;
		nb  = Masic.opens("nbapplication@cbranch");
		nb.start(3);
		unwPay = Masic.opens("unwtopay@accountbranch");
		unwPay.start(1);
		
 		chkRegis = Masic.opens("chkregister@cumis");
 
 		diff = Masic.opens("diffpremium@cunderwrite");
		
		System.out.println( "==================== "+start+"====================");
		System.out.println( "==================== "+ed+"====================");
		
 		// equalGreat positions at the first record at or after start, and the loop stops once
 		// policyDate no longer sorts before ed.
 		for(boolean okdiff = diff.equalGreat(start); okdiff&&M.cmps(diff.get("policyDate"),ed)<0; okdiff = diff.next())
 		{	 
 			System.out.println( " > > > > > " + k);
 			k++;
 				
 			if ( (!Branch.isADC(diff.get("branch"))) && 
				( ( (diff.get("difPrem").charAt(0))=='+' ) || ((diff.get("difPrem").charAt(0)) == '-' ) ) )
		 	{
				// Amount columns start at "0", so a row added without account data still carries
				// numeric amounts.
				String[] daily = {"" , "" , "" , "" , "" ,"0","0","0","0"};
					
				String polNo = diff.get("policyNo");
				
				daily[0]=diff.get("branch");
				daily[1] = diff.get("policyDate");
				daily[2] = polNo;
				
				if( diff.get( "clearFlag" ).compareTo("Y")!=0 )
				{
					daily[3] = diff.get("applicationNo");
					daily[4] = diff.get("insuredName");
				 
					System.out.println( "dd " + diff.get("policyDate") );
					System.out.println( "policyNo : " + diff.get("policyNo") );
					
					String diffPrem = diff.get("difPrem");
						
					System.out.println( "difPrem : " + diff.get("difPrem") );

					if ( nb.equal(polNo) )
					{
						String tempPolicyNo = nb.get( "tempPolicyNo" );
						
						String tABN = "0";
	    				 
	    					// Sums overPremium and transferPremium over each unwtopay record of
	    					// the temp policy with accountFlag "Y", stopping at the first record
	    					// of another temp policy. For example, flagged records of 100+0 and
	    					// 50+20 give tABN 170.
	    					boolean okpaid= unwPay.equalGreat(tempPolicyNo);
	    					while(okpaid&&unwPay.get("tempPolicy").compareTo(tempPolicyNo)==0)
	    					{
	    			 
	    						if ( unwPay.get("accountFlag").compareTo("Y") == 0)
	    						{  
	    							System.out.println( "tempPolicyNo : " + tempPolicyNo );
	    							System.out.println( "tempPo : : : : : " + unwPay.get("tempPolicy") );
	    
	    							tABN = M.addnum( M.addnum( tABN, unwPay.get("overPremium")), unwPay.get("transferPremium"));
	   
	    						}
	    						okpaid = unwPay.next();
	    					}
						
	    				String ttAB = "0";
	    				String ttTS = "0";
	    				String ttND = "0";
	    				String ttAR = "0";
						   
						// A '-' sign takes the file total from UpdateTotalPaid for the record's
						// yymm and application number; if that call throws, the message is printed
						// and ttAB stays "0".
						if ( diffPrem.charAt(0) == '-' ) { // + ในไฟล์
							
							try{
									System.out.println("123456879123456789");
								    Object obj = new UpdateTotalPaid().result( new String[]{diff.get("yymm") , diff.get("applicationNo")} );
									System.out.println("tfffffffffffffffffffffff"+obj);
									ttAB = (String)obj;
									System.out.println("tddddddddddddddddddddddd"+ttAB);
								}catch(Exception ex){
									System.out.println("ERROR : "+ex.getMessage());
								}

							
						  
							}else if ( diffPrem.charAt(0) == '+' ) { // - ในไฟล์
						    	
						    	// A '+' sign adds the amount after the sign to totalPremium, so
						    	// "+100" with totalPremium 500 gives 600.
						    	ttAB = M.addnum( diffPrem.substring(1) , diff.get("totalPremium") );
						    }
	    								    
	    					System.out.println( "overPrem : " + tABN);
	    				
							String paid ="0";
							
						  
							// The test is a string comparison with "0", and continue moves diff on
							// through the for update.
							if ( tABN.compareTo( paid ) == 0) {
								// nothing paid at the account: skip the row
								continue;
							}else
							{
								String ttPrem = diff.get("totalPremium");
									
									String tBN = tABN;
									
									String sumtotal = M.addnum(ttPrem,tBN);
									
									System.out.println("td >>>>>> "+ttAB);
									System.out.println("tt1 >>>>>> "+ttPrem);
									System.out.println("tt2 >>>>>> "+tBN);
									
									daily[5] = ttAB;
									daily[6] = ttPrem;
									daily[7] = tBN;
									
									// The account side is totalPremium plus the paid sum. With
									// ttAB 600, totalPremium 500 and tABN 300 the difference is
									// 600 − 800, below "0", so it goes into column 8 and the row
									// is kept.
									String resultDif = calPremium( ttAB, sumtotal );
										
								   
									if( resultDif.compareTo("0") == 0) {
										System.out.println("====="+resultDif);
										continue;
									}
									else if( M.cmps(resultDif,"0") > 0)
									{
										
										System.out.println("testtttttttttttttt "+resultDif);
										continue;
									}
									else{
										daily[8] = resultDif;
									}
							}
	
					}
					// Also reached for records whose policy has no nbapplication record; those
					// rows keep zero amounts.
					rows.add(daily);
				}
			}
	       }
	
	
	return rows;
	} 
	
 	/**
 	 * Keeps refuse records outside ADC branches whose status is not "F". Column 5 sums the temp
 	 * policy's premiums over the current dsubmit file and two earlier ones, and column 6 is the
 	 * matching atrn amount. A row is added only when unwtoacc has a record with accountFlag "Y"
 	 * and approveType "2", the atrn line exists, and the difference passes the same checks as in
 	 * readDataDaily. Results beginning with '.' are also dropped.
 	 */
 	public Vector readDataRefuse(String start,String ed)
    {
    	int k = 1;
    	
		refuse  = Masic.opens("refuse@cunderwrite");
		refuse.start(2);
		 	
		
		dsub = Masic.opens("dsubmit@cbranch");
		dsub.start(1);
		
		unwAcc = Masic.opens("unwtoacc@accountbranch");
		unwAcc.start(1);
		
 		chkRegis = Masic.opens("chkregister@cumis");
 		diff = Masic.opens("diffpremium@cunderwrite");
 		diff.start(1);
 		
 		System.out.println( "==================== "+start+"====================");
		System.out.println( "==================== "+ed+"====================");
 		
 		boolean okRef = refuse.equalGreat(start);
 		while(okRef&&M.cmps(refuse.get("cancelDate"),ed)<0)
 		{	 
 			if ( !Branch.isADC(refuse.get("branchCode")) && refuse.get("status").compareTo("F")!=0) 
 			{
 				System.out.println(" ========= refuse ========= ");
				System.out.println( " > > > > > " + k);
					
				String[] refuseRow = {"" , "" , "" , "" , "" ,"0","0","0","0"};
						
				refuseRow[0]=refuse.get("branchCode");
				refuseRow[1] = refuse.get("cancelDate");
				refuseRow[2] = refuse.get("tempPolicyNo");
				
				System.out.println("str[2] "+refuseRow[2]);
				
				// A row is cleared as RteInsertChkRegister clears it: the diffpremium record of its
				// policy column (here the temp policy) has clearFlag "Y".
				if( !diff.equal(refuseRow[2]) || diff.get( "clearFlag" ).compareTo("Y")!=0 )
				{
						refuseRow[3] = refuse.get("referenceNo");
						refuseRow[4] = refuse.get("firstName").trim()+" "+refuse.get("lastName").trim();
 					
						String tempPo = refuse.get("tempPolicyNo");
						String ttBN = "0";
					
						String ttPrem = refuse.get("totalPremium");
						
						
						System.out.println("@@@@@@@@@@@@@@@@@@@@@@@ "+tempPo+" @@@@@@@@@@@@@@@@@@@@@@@");
					
						// The loop adds each premium while the key still equals the temp policy.
						boolean okD = dsub.equal(tempPo);
						 
						while(okD&&dsub.get( "tempPolicyNo" ).compareTo(tempPo)==0)
						{
						
							System.out.println("------------------ loop 1  "+tempPo);
						
							ttBN = M.addnum(dsub.get("premium"),ttBN);
							
								
							System.out.println("tempPo ::::::::::::::::::::::::: "+tempPo);
							System.out.println("tempPo : : : "+dsub.get("tempPolicyNo"));
							System.out.println("premium d submit : "+ttBN);
							
							okD=dsub.next();
						}
						
						System.out.println("------------------ loop 2  "+tempPo);
						
						String yrdsub = ed;
						 
						// add the premiums from the two previous yearly submit files
						for ( int i=0; i<2; i++ )
						{
							// nextYear gets only the year part, and each pass steps back from the
							// previous result. The two passes therefore read the files for one and
							// two years before ed's year, named by those years' last two digits.
							yrdsub = DateInfo.nextYear(yrdsub.substring(0,4),-1);
							Mrecord dsub1 = Masic.opens("dsubmit"+yrdsub.substring(2,4)+"@cbranch");
							dsub1.start(1);
						
							System.out.println("yy : "+yrdsub.substring(2,4));
						
							boolean ok = dsub1.equal(tempPo);
							while(ok&&dsub1.get( "tempPolicyNo" ).compareTo(tempPo)==0)
							{
							
								System.out.println("===== Dsubmit + "+yrdsub.substring(2,4)+"=====");
							
								ttBN = M.addnum(dsub1.get("premium"),ttBN);
									
								System.out.println("tempPo >>>>>>>>>>>>  : "+tempPo);
								System.out.println("tempPo > > >  : "+dsub1.get("tempPolicyNo"));
								System.out.println("premium  d submit yy : "+ttBN);
								
								ok = dsub1.next();
							}
						}
						
						
						refuseRow[5] = ttBN;

						// Only the record that equal finds for the temp policy is checked, and
						// column 7 stays "0" for refuse rows.
						boolean Aracc = unwAcc.equal(tempPo);
						if( Aracc && unwAcc.get("accountFlag").compareTo("Y")==0) {
							
							System.out.println("approveType >>>>>>>>>>>>>>>>>>>>>>>>> "+unwAcc.get("approveType"));
							if(unwAcc.get("approveType").compareTo("2")==0)
							{
								
								String sumABN = "0";
								String branch = unwAcc.get("branch");	
								String dd = unwAcc.get("documentDate");
								String doNo = unwAcc.get("documentNo");
								
								System.out.println("branch > > > "+branch);
								System.out.println("docDate > > > "+dd);
								System.out.println("docNo > > > "+doNo);
								
								// The atrn file is named by the four characters after the first
								// two of documentDate. The line is keyed by branch, document date,
								// document number and "001".
								Mrecord atrn = Masic.opens("atrn"+dd.substring(2,6)+"@accountbranch");
								if(atrn.equal(branch+dd+doNo+"001"))
								{
									System.out.println("*******************");
									String at  = atrn.get("amount");
									
									refuseRow[6]=at;
									
									System.out.println("totalPrem === "+ttBN);
									System.out.println("ttPrem === "+at);
									
									String result = calPremium(ttBN, at);
									
									// Unlike readDataDaily, a rejected refuse row is never added,
									// since rows.add sits only in the last branch.
									if( result.compareTo("0") == 0 || result.charAt(0)=='.')
									{
										
										System.out.println("+-+-+-+-+-+-+-+-+-+-+-"+result);
										
									}
									else if( M.cmps(result,"0") > 0)
									{
										
										System.out.println("testtttttttttttttt "+result);
									}else{
										
										refuseRow[8]=result;
										
										System.out.println("-------------------------------------------------------------");
									
										rows.add(refuseRow);
									}
								
								}
								
							}//end if
				
						
						}//end unwAcc is true
				
				}
			}
				// The advance sits outside the filter so filtered records are passed too; inside
				// it, the first skipped record would repeat forever.
				okRef = refuse.next();
	       }
		
		return rows;
    
    }
	/**
	 * Returns sumTotal minus sumTs from M.subnum. Both callers pass the file-side total first, so
	 * a file total below the account total gives a result below zero.
	 */
	public String calPremium( String sumTotal, String sumTs )
	{
		System.out.println(" ========== calPremium ==========");
		
		String tt = "0";
		
		System.out.println("File : : : "+sumTotal);
		System.out.println("Account : : : "+sumTs);
		
		String diff = M.subnum( sumTotal, sumTs );
		
		System.out.println("diffirent : "+diff);
		return diff;
	}
}
