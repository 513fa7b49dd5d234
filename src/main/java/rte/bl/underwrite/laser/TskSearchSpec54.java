/*
 * Performs the same policy search by reading record files directly through CFile. It tries oic2553
 * for branch "OIC", replacement cards for any branch but "CNT", rekpfile for numbers starting with
 * '8', the "0000" application file and then the remote yymm lookup. result builds a fresh
 * SearchAttr on each call, runs searchSpec and, for non-card matches, reads print settings from
 * the branch's laser file. No path here sets planCode.
 */
package rte.bl.underwrite.laser;

import insure.PlanType;

import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.UNW;
import utility.underwrite.policy.DocumentType;
import utility.underwrite.policy.SearchAttr;

public class TskSearchSpec54 extends Mrte{

	SearchAttr search;

	public boolean paramOK( Object input ){
		return( CheckParam.checkStringArray( input, 0 ) );
	}

	public Object result( Object arg0 ) throws Exception{
		String args[] = (String[]) arg0;
		String bcode = args[ 0 ];
		String pcode = args[ 1 ];

		search = new SearchAttr();
		searchSpec( bcode, pcode );
		if ( search.found ) search.policyNo = pcode;
		if ( search.found && search.planType != 9 ){
			// The laser file is chosen by the input branch and keyed by yymm followed by appno;
			// e.g. yymm "0000" and appno "S1234567" give key "0000S1234567".
			Mrecord mrec = CFile.opens( DocumentType.laserFile( bcode ) );
			if ( mrec.equal( search.yymm + search.appno ) ){
				search.waterMark = mrec.get( "waterMark" );
				search.plainPaper = mrec.get( "plainPaper" );
				search.ownerCard = mrec.get( "ownerCard" );
			}
		}
		return(search);
	}

	private void searchSpec( String branch, String pcode ) throws Exception{

		System.out.println( "search 1" );
		if ( branch.compareTo( "OIC" ) == 0 ){
			Mrecord mrec = CFile.opens( "cunderwrite", "oic2553" );
			if ( !mrec.equal( pcode ) )
				return;
			search.found = true;
			search.planType = 2;
			search.policyNo = pcode;
			search.yymm = "8888";
			search.appno = pcode;
			search.insuredName = UNW.getFullName( mrec );
			search.policyDate = mrec.get( "policyDate" );
			search.portBranch = "OIC";
			return;
		}
		if ( branch.compareTo( "CNT" ) != 0 ){
			Mrecord mrec = CFile.opens( "cunderwrite", "hdcard_replace" );
			// equal positions on the first row for the policy under the key chosen by start(1).
			// The loop also compares policyNo because next() moves on into rows belonging to other
			// policies.
			mrec.start( 1 );
			boolean hasNext = mrec.equal( pcode );
			while ( hasNext && mrec.get( "policyNo" ).compareTo( pcode ) == 0 ){
				// Written before the status check, so a policy whose cards are all skipped reaches
				// the later steps with planType 9 and found false.
				search.planType = 9;
				// skip replacement cards whose status is neither N nor P
				if ( mrec.get( "status" ).compareTo( "N" ) != 0 &&
					mrec.get( "status" ).compareTo( "P" ) != 0 ){
					hasNext = mrec.next();
					continue;
				}
				search.found = true;
				search.planType = 9;
				search.sequenceNo = mrec.get( "sequenceNo" );
				search.portBranch = mrec.get( "portBranch" );
				// The universal-life file is tried only when ordmast has no row; insuredName is
				// set only when both the policy row and its nameID row are found.
				Mrecord ord = CFile.opens( "mstpolicy", "ordmast" );
				if ( ord.equal( pcode ) ){

					Mrecord be_name = CFile.opens( "mstperson", "name" );

					if ( be_name.equal( ord.get( "nameID" ) ) )
						search.insuredName = UNW.getFullName( be_name );
				}else{
					ord = CFile.opens( "universal", "universallife" );
					Mrecord be_name = CFile.opens( "mstperson", "name" );
					if ( ord.equal( pcode ) && be_name.equal( ord.get( "nameID" ) ) )
						search.insuredName = UNW.getFullName( be_name );
				}
				return;
			}
		}
		System.out.println( "search 2" );
		// Only numbers starting with '8' are tried here. A found row matches with no plan-code
		// test, and a miss falls through to the application files.
		if ( pcode.charAt( 0 ) == '8' ){
			Mrecord mrec = CFile.opens( "cunderwrite", "rekpfile" );
			if ( mrec.equal( pcode ) ){
				search.found = true;
				String regionCode = URTE.getRegionCode( mrec.get( "branch" ),
						mrec.get( "planCode" ),
						mrec.get( "policyDate" ) );
				search.planType = 4;
				search.portBranch = URTE.getMainBranch( regionCode );
				Mrecord ord = CFile.opens( "mstpolicy", "ordmast" );
				if ( ord.equal( pcode ) ){
					Mrecord be_name = CFile.opens( "mstperson", "name" );
					if ( be_name.equal( ord.get( "nameID" ) ) )
						search.insuredName = UNW.getFullName( be_name );
				}
				return;
			}
		}
		//SEARCH APPLN
		System.out.println( "search 3" );
		Mrecord mrec = CFile.opens( "cunderwrite", "appln0000" );
		// Keyed by "S" plus the input, with types tested in order PA 7, industrial 6, Islam 8, UL
		// 22, else 5.
		if ( mrec.equal( "S" + pcode ) ){
			search.found = true;
			if ( PlanType.isPAPlan( mrec.get( "planCode" ) ) ) search.planType = 7;
			else if ( PlanType.isIndustrialPlan( mrec.get( "planCode" ) ) ) search.planType = 6;
			else if ( PlanType.isIslamPlan( mrec.get( "planCode" ) ) ) search.planType = 8;
			else if ( PlanType.isUL( mrec.get( "planCode" ) ) ) search.planType = 22;
			else search.planType = 5;
			search.yymm = "0000";
			search.appno = "S" + pcode;
			search.portBranch = "000";
			search.insuredName = UNW.getFullName( mrec );
			return;
		}
		//SEARCH APPLN
		System.out.println( "search 4" );
		{
			Result r = PublicRte.getResult( "searchcunderwrite",
					"rte.search.underwrite.application.WhichYYMM", pcode );
			if ( r.status() != 0 ){
				throw new Exception( r.value().toString() );
			}
			if ( r.value() == null ) return;
			String yymmappno[] = (String[]) r.value();

			System.out.println( "STR = " + ( yymmappno[ 0 ] == null ) + " " + ( yymmappno[ 1 ] == null ) );
			if ( yymmappno[ 0 ] == null || yymmappno[ 1 ] == null ){
				return;
			}else{
				// found is set before the monthly file "appln" plus the returned yymm is opened,
				// so a missing row leaves planType and portBranch as they were.
				search.found = true;
				search.yymm = yymmappno[ 0 ];
				search.appno = yymmappno[ 1 ];

				System.out.println( "search 5" );
				mrec = CFile.opens( "cunderwrite", "appln" + yymmappno[ 0 ] );
				if ( mrec.equal( yymmappno[ 1 ] ) ){
					System.out.println( "search 6" );
					String region = URTE.getRegionCode( mrec.get( "branch" ),
							mrec.get( "planCode" ), mrec.get( "policyDate" ) );
					search.portBranch = URTE.getMainBranch( region );
					search.policyDate = mrec.get( "policyDate" );
					if ( PlanType.isPAPlan( mrec.get( "planCode" ) ) ){
						search.planType = 2;
					}else if ( PlanType.isIndustrialPlan( mrec.get( "planCode" ) ) ){
						search.planType = 1;
					}else if ( PlanType.isIslamPlan( mrec.get( "planCode" ) ) ){
						search.planType = 3;
					}else if ( PlanType.isUL( mrec.get( "planCode" ) ) ){
						search.planType = 21;
					}else search.planType = 0;
					search.insuredName = UNW.getFullName( mrec );
				}
				return;
			}
		}
	}
}
