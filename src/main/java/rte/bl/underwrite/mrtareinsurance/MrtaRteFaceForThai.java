/*
 * Builds monthly reinsurance totals for one company and policy key ("SCOR", "M005") from four
 * kinds of file and returns them through the Task interface. execute takes month codes and a
 * quarter, then handles each kind in turn: new business, renewal, the acc list and claims. For
 * each month whose file exists it calls that kind's search method. Each search resets the shared
 * running fields, walks records while company and policy still match, and returns a vector with
 * one tagged eight-slot row. execute gathers these vectors into one result, and it must set
 * quarter before any acc-list search runs.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class MrtaRteFaceForThai implements Task {
	final static long serialVersionUID = 25550720001L;
	/**
	 * Set from the second parameter element on each execute call; startSearchTM uses it both in
	 * the start key and as a loop filter.
	 */
	String quarter;
	String month;
	/**
	 * Hold the last vector each search returned; the new business, acc list and claim searches
	 * replace their field with a new Vector on entry, so rows never carry over between months.
	 */
	Vector vnb = new Vector( );
	Vector vrn = new Vector( );
	Vector vtm = new Vector( );
	Vector vcm = new Vector( );
	String sumAmt =   M.clears('0',13);
	String sumPreLife = M.clears('0',13);
	String sumPreTPD = M.clears('0',13);
	String sumPreAcc = M.clears('0',13);
	String sumAll = M.clears('0',13);
	/**
	 * Read only by startSearchCM, to form sumAmt.
	 */
	String amt[] = { M.clears('0',13), M.clears('0',13), M.clears('0',13) };
	/**
	 * Index 0, 1 and 2 hold the life, TPD and accident columns in the new business, renewal and
	 * acc list searches; the claim search puts reinsLife in 0 and reinsAcc in 1.
	 */
	String pre[] = { M.clears('0',13), M.clears('0',13), M.clears('0',13) };
	String ex[] =  { M.clears('0',13), M.clears('0',13), M.clears('0',13) };
	String policy = "";

	boolean nbFileExists =  false;
	boolean rnFileExists =  false;
	boolean tmFileExists =  false;
	boolean claimFileExists = false;
	
	public Result execute( Object param ) {
		if( !(param instanceof Object[]) ) {
			return new Result("Invalid Parameter  : Object [] " , -1);
		}
		try{
			Vector vr = new Vector( );
			Object[] o =  (Object[])param;
			// o[0] must be a String[] of month codes and o[1] a String quarter; a wrong type or a
			// missing element throws, and the catch below turns that into status 2.
			String[] obj  =  (String[]) o[0];
			quarter = (String)o[1];
			System.out.println( "quater : "+quarter);
			for ( int i = 0; i < obj.length; i++ ){
				// File names join a prefix, the fixed year 2011 and the month code; a month
				// without a file is skipped and gives no row.
				nbFileExists = CFile.isFileExist("mrtanbtrans2011"+obj[i]+"@cunderwrite");
				System.out.println( "a : "+ nbFileExists);
				if (nbFileExists){
					// startSearchNB returns a fresh Vector holding this month's row, so vr gets
					// one list per month.
					vnb = startSearchNB(obj[i]);
					if ( vnb.size( )!=0) 
					vr.add(vnb);
				}
			}
			
			for ( int i = 0; i < obj.length; i++ ){
				rnFileExists = CFile.isFileExist("mrtarntrans2011"+obj[i]+"@cunderwrite");
				System.out.println( "b : "+ rnFileExists);
				if (rnFileExists){
					vrn = startSearchRN(obj[i]);
					if ( vrn.size( )!=0) 
						vr.add(vrn);
					System.out.println( "  vr  size : "+vr.size( ));
				}
			}
			// Existence is tested on the mrtatmtrans file, but startSearchTM reads the 2011 acc
			// list file, filtered by quarter and month.
			for ( int j = 0; j < obj.length; j++ ){
				tmFileExists = CFile.isFileExist("mrtatmtrans2011"+obj[j]+"@cunderwrite");
				if (tmFileExists){
					vtm = startSearchTM(obj[j]);
					if ( vtm.size( )!=0) 
					vr.add(vtm);
				}
			}
			for ( int k = 0; k < obj.length; k++ ){
				claimFileExists = CFile.isFileExist("mrtaclaim2011"+obj[k]+"@cunderwrite");
				System.out.println( "d : "+ claimFileExists);
				if (claimFileExists){
					vcm = startSearchCM(obj[k]);
					if ( vcm.size( )!=0) 
					vr.add(vcm);
				}
			}

			// "No Data" (status 9) is returned only when no month produced any rows.
			System.out.println( "size : "+vr.size( ));
			// For months {"01","02"} with every file present, vr holds eight vectors in the order
			// nb01, nb02, rn01, rn02, tm01, tm02, cm01, cm02, because each search adds a row even
			// when no record matched.
			if (vr.size( ) == 0)
				return new Result("No Data" , 9);
			else
				return new Result(vr , 0);
		} catch( Exception e ){
			return new Result(e.getMessage() , 2);
		}
	}

	private Vector startSearchRN(String month) throws Exception{
		System.out.println( "month : "+month);
			// RN builds a fresh local Vector each call, and unlike NB/TM/CM an open failure here
			// propagates to execute instead of being logged.
			Vector vrn = new Vector( );
			policy = "M005";
			sumAmt =   M.clears('0',13);
			sumPreLife = M.clears('0',13);
			sumPreTPD = M.clears('0',13);
			sumPreAcc = M.clears('0',13);
			sumAll = M.clears('0',13);
			pre[0] = M.clears('0',13);
			pre[1] = M.clears('0',13);
			pre[2] = M.clears('0',13);
			ex[0] =  M.clears('0',13);
			ex[1] =  M.clears('0',13);
			ex[2] =  M.clears('0',13);
			Mrecord rn = CFile.opens("mrtarntrans2011"+month+"@cunderwrite");
			boolean ok = rn.equalGreat("SCOR"+policy);
			// stop at the first record of another company or policy
			while(ok && (rn.get("companyCode").equals("SCOR"))&&(rn.get("policyNo").equals(policy))){	
					System.out.println( "same policy : "+policy);
					pre[0] = M.addnum(rn.get("premiumLife"),pre[0]);
					ex[0] = M.addnum(rn.get("extraPmLife"),ex[0]);
			
					pre[1] = M.addnum(rn.get("premiumTPD"),pre[1]);
					ex[1] = M.addnum(rn.get("extraPmTPD"),ex[1]);
					
					pre[2] = M.addnum(rn.get("premiumAcc"),pre[2]);
					ex[2] = M.addnum(rn.get("extraPmAcc"),ex[2]);
					
					// Each per-benefit value joins that benefit's premium total with its
					// extra-premium total, and sumAll joins the three; all are rebuilt on every
					// record, so the last pass gives the final figures.
					sumPreLife = M.addnum(pre[0],ex[0]);
					sumPreTPD = M.addnum(pre[1],ex[1]);
					sumPreAcc = M.addnum(pre[2],ex[2]);
					sumAll = M.addnum(sumPreLife,sumPreTPD);	
					sumAll = M.addnum(sumPreAcc,sumAll);			
					ok = rn.next();
				}

				// Only slot 0 (the kind tag) and slot 7 (sumAll) are set, the other six stay null,
				// and the row is added even when no record matched.
				String[]  str =  new String [ 8 ];
				str[0] = "rn";
				str[7] = sumAll;
				vrn.addElement(str);
			System.out.println( "vector : "+vrn.size( ));
		rn.close( );
		return vrn;
	}

	/**
	 * Sums one month's new business file for the policy key in the same way as startSearchRN, but
	 * prints any failure and returns whatever vnb holds instead of throwing.
	 */
	private Vector startSearchNB(String month) throws Exception{
		try{
			policy = "M005";
			String yyyy = "2011";
			vnb = new Vector( );
			sumAll = M.clears('0',13);
			sumAmt =   M.clears('0',13);
			sumPreLife = M.clears('0',13);
			sumPreTPD = M.clears('0',13);
			sumPreAcc = M.clears('0',13);
			pre[0] = M.clears('0',13);
			pre[1] = M.clears('0',13);
			pre[2] = M.clears('0',13);
			ex[0] =  M.clears('0',13);
			ex[1] =  M.clears('0',13);
			ex[2] =  M.clears('0',13);
			Mrecord nb = CFile.opens("mrtanbtrans"+yyyy+month+"@cunderwrite");
			boolean ok = nb.equalGreat("SCOR"+policy);
			while(ok && (nb.get("companyCode").equals("SCOR"))&&(nb.get("policyNo").equals(policy))){	
					pre[0] = M.addnum(nb.get("premiumLife"),pre[0]);
					ex[0] = M.addnum(nb.get("extraPmLife"),ex[0]);
			
					pre[1] = M.addnum(nb.get("premiumTPD"),pre[1]);
					ex[1] = M.addnum(nb.get("extraPmTPD"),ex[1]);
					
					pre[2] = M.addnum(nb.get("premiumAcc"),pre[2]);
					ex[2] = M.addnum(nb.get("extraPmAcc"),ex[2]);
					
					sumPreLife = M.addnum(pre[0],ex[0]);
					sumPreTPD = M.addnum(pre[1],ex[1]);
					sumPreAcc = M.addnum(pre[2],ex[2]);
					sumAll = M.addnum(sumPreLife,sumPreTPD);	
					sumAll = M.addnum(sumPreAcc,sumAll);			
					ok = nb.next();
				}

				String[]  snb =  new String [ 8 ];
				snb[0] = "nb";
				snb[7] = sumAll;
				// The row goes into vnb, which is renewed at the start of each call.
				vnb.addElement(snb);
			System.out.println( "vector : "+vnb.size( ));
		nb.close( );
		}catch(Exception e ){
				System.out.println( "error : "+e.getMessage());
		}
		// If opening the file fails, vnb is the empty vector made above, so execute adds nothing
		// for this month.
		return vnb;
	}
	
	/**
	 * Totals the yearly acc list for one quarter and month; the start key is quarter, month,
	 * company and policy, and the loop also stops once the quarter or the month changes.
	 */
	private Vector startSearchTM(String month) throws Exception{
		try{
			policy = "M005";
			vtm = new Vector( );
			sumAll = M.clears('0',13);
			String yyyy = "2011";
			sumAmt =   M.clears('0',13);
			sumPreLife = M.clears('0',13);
			sumPreTPD = M.clears('0',13);
			sumPreAcc = M.clears('0',13);
			pre[0] = M.clears('0',13);
			pre[1] = M.clears('0',13);
			pre[2] = M.clears('0',13);
			ex[0] =  M.clears('0',13);
			ex[1] =  M.clears('0',13);
			ex[2] =  M.clears('0',13);
			Mrecord acc = CFile.opens("mrtaacclist"+yyyy+"@cunderwrite");
			boolean okac = acc.equalGreat(quarter+month+"SCOR"+policy);
			while(okac
						&&(acc.get("quarter").equals(quarter))
						&&(acc.get("month").equals(month))
						&&(acc.get("companyCode").equals("SCOR"))
						&&(acc.get("policyNo").equals(policy))){	

					pre[0] = M.addnum(acc.get("premiumLife"),pre[0]);
					ex[0] = M.addnum(acc.get("extraPmLife"),ex[0]);
			
					pre[1] = M.addnum(acc.get("premiumTpd"),pre[1]);
					ex[1] = M.addnum(acc.get("extraPmTpd"),ex[1]);
					
					pre[2] = M.addnum(acc.get("premiumAcc"),pre[2]);
					ex[2] = M.addnum(acc.get("extraPmAcc"),ex[2]);
					
					sumPreLife = M.addnum(pre[0],ex[0]);
					sumPreTPD = M.addnum(pre[1],ex[1]);
					sumPreAcc = M.addnum(pre[2],ex[2]);
					sumAll = M.addnum(sumPreLife,sumPreTPD);	
					sumAll = M.addnum(sumPreAcc,sumAll);			
					okac = acc.next( );
				}

				String [] sac = new String[8];
				sac[0] = "tm";
				sac[7] = sumAll;
				vtm.addElement(sac);
		acc.close( );
		}catch(Exception e ){
				System.out.println( "error : "+e.getMessage());
		}
		return vtm;
	}
	
	/**
	 * Totals one month's claim file and fills every slot of its row: tag, policy, month, sumAmt,
	 * life, TPD, accident and sumAll. Only pre[0] and pre[1] are fed, from reinsLife and reinsAcc.
	 * sumPreTPD is reset but never fed, so sumAll joins it with the life and accident totals.
	 */
	private Vector startSearchCM(String month) throws Exception{
		try{
			policy = "M005";
			vcm = new Vector( );
			sumAll = M.clears('0',13);
			String yyyy = "2011";
			sumAmt =   M.clears('0',13);
			sumPreLife = M.clears('0',13);
			sumPreTPD = M.clears('0',13);
			sumPreAcc = M.clears('0',13);
			pre[0] = M.clears('0',13);
			pre[1] = M.clears('0',13);
			pre[2] = M.clears('0',13);
			Mrecord cm = CFile.opens("mrtaclaim"+yyyy+month+"@cunderwrite");
			boolean okcm = cm.equalGreat("SCOR"+policy);
			while(okcm && (cm.get("companyCode").equals("SCOR"))&&(cm.get("policyNo").equals(policy))){	

					pre[0] = M.addnum(cm.get("reinsLife"),pre[0]);
					pre[1] = M.addnum(cm.get("reinsAcc"),pre[1]);

					// sumAmt is built from amt[0] and amt[1], not from the claim record.
					sumAmt = M.addnum(amt[0],amt[1]);
					sumPreLife = pre[0];
					sumPreAcc = pre[1];

					sumAll = M.addnum(sumPreLife,sumPreTPD);	
					sumAll = M.addnum(sumPreAcc,sumAll);			
					okcm = cm.next( );
				}
				String[] scm = new String[8];
				scm[0] = "cm";	
				scm[1] = policy;
				scm[2] = month;
				scm[3] = sumAmt;
				scm[4] = sumPreLife;
				scm[5] = sumPreTPD;
				scm[6] = sumPreAcc;
				scm[7] = sumAll;
				vcm.addElement(scm);
		cm.close( );
		}catch(Exception e ){
				System.out.println( "error : "+e.getMessage());
		}
		return vcm;
	}

}
