/*
 * Counts, per branch, a month's first-issue policies by how they were approved and stores the
 * tallies in extendreport. result scans policies from yyyymm, looks each one up in the application
 * file, and picks approve, extend or sendHead. setFile then adds one to that column of the branch
 * row. countDate supplies the working-day count used for the first choice.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RunApprovePolicy extends Mrte {
	Mrecord fsum;
	int count = 0;
	public boolean paramOK(Object object) {
		return object instanceof String;//yyyymm
	}

	public  Object result(Object object) throws Exception {
		String yyyymm = (String) object;
		Mrecord name,npolicy,fextend,fcase,fdetail;
		npolicy = CFile.opens("firstissue@mstpolicy");
		name    = CFile.opens("nbapplication@cbranch");
		CFile.opens("pendingapp@cunderwrite");
		CFile.opens("brafile@commontable");
		fextend = CFile.opens("extendforns101@cunderwrite");
		fcase   = CFile.opens("newcasebook@cbranch");
		fdetail = CFile.opens("newcasebookdetail@cbranch");
		fsum    = CFile.opens("extendreport@cunderwrite");
		npolicy.start( 1);
		name.start( 3);
		fcase.start( 1);
		fdetail.start( 1);

		Vector vt = new Vector();
		boolean a = npolicy.equalGreat( yyyymm);
		// The scan ends at the first policy whose policyDate month is later than yyyymm. Policy
		// numbers starting with '8' are skipped.
		while( a && M.cmps( npolicy.get("policyDate").substring(0, 6),yyyymm)<=0 ){
			if( npolicy.get("policyNo").charAt(0) != '8'){
			if( name.equal(npolicy.get("policyNo"))){
				// Fewer than 10 non-holiday days between firstPayDate and policyDate counts as
				// approve. Otherwise, extend needs a row in extendforns101, and sendHead needs a
				// detail row carrying the fixed remark text. A policy that matches none of these
				// is not counted.
				if( countDate( npolicy.get("firstPayDate"),npolicy.get("policyDate")) < 10)
					setFile( yyyymm, name.get("caseOwnerBranch"), "approve");
				else if(fextend.equal( npolicy.get("policyNo") )) 
					setFile( yyyymm, name.get("caseOwnerBranch"), "extend");
				else if(( fdetail.equal( name.get("tempPolicyNo")))&&(fdetail.get("remark").trim().equals(M.stou("\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a1\u00d4\u00b9 10 \u00c7\u00d1\u00b9")))){

							setFile( yyyymm, name.get("caseOwnerBranch"), "sendHead");
				}
			}}
			a = npolicy.next();
		}
		return vt;
	}
	/**
	 * A new branch row is cleared with '0' and inserted first, so addnum on the column starts at
	 * zero. count tracks every increment.
	 */
	void setFile( String yyyymm, String branchCode, String s)throws Exception{
		if( !fsum.equal( yyyymm + branchCode)){
			fsum.set( '0');
			fsum.set( "yyyymm", yyyymm);
			fsum.set( "branchCode", branchCode);
			fsum.insert();
		}
		fsum.set( s, M.addnum( fsum.get( s), "1"));
		fsum.update();
		count ++;
	}

	/**
	 * Counts the days from d1 to d2, both included, that are not holidays. A d1 after d2 gives 0,
	 * and equal non-holiday dates give 1.
	 */
	int countDate( String d1, String d2){
		int i = 0;
		while( M.cmps( d1, d2) <= 0){
			if( !DateInfo.isHoliday( d1))
				i++;
			d1 = DateInfo.nextDay( d1, 1);
		}
		return i;
	}
	/**
	 * Runs one month, given as the first argument, and prints the message of any error.
	 */
	public static void main( String argv[]){
		try{ new RunApprovePolicy().result( argv[0]);
		}catch( Exception e){ System.out.println( "Error = " + e.getMessage());}
	}
}
