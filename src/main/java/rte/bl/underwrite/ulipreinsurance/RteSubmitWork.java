/*
 * Builds the month's reinsurance payment ledger for unit-linked policies from one month string. It
 * reads every row of that month's transaction table. For each policy it may write a base payment
 * row, then one or more rows for each alteration card found for the policy in the month. Depending
 * on the card, these rows copy the current amounts, reverse earlier payments with negated amounts,
 * pro-rate amounts by days, or record a claim amount. Each transaction row is then written back,
 * and the policy master row is inserted or refreshed. Finally the month's process row is marked as
 * submitted.
 */
package rte.bl.underwrite.ulipreinsurance;

import common.datarequest.HeadtableData;

import java.util.Vector;

import layout.bean.reinsurance.Ulip_mastBean;
import layout.bean.reinsurance.Ulip_mastRecord;
import layout.bean.reinsurance.Ulip_paymentBean;
import layout.bean.reinsurance.Ulip_paymentRecord;
import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_processRecord;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;
import layout.bean.reinsurance.Ulip_transYYYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UlipReins;

/**
 * Holds the data helpers shared by result and updateProcess. result must run first: it creates
 * reinsData, which updateProcess reads without a null check, and it calls updateProcess only after
 * every transaction row has been handled.
 */
public class RteSubmitWork extends MrteUsr
{

	/**
	 * Data-access helpers, created again at the start of each result call so no state carries over
	 * between runs. reinsData carries the table reads, inserts and updates below.
	 */
	PolicyData      policyData;
	ReinsuranceData reinsData;
	HeadtableData   htData;
	/**
	 * Command-line entry that takes the month as its only argument and prints the returned status.
	 * With no argument, argv[0] throws ArrayIndexOutOfBoundsException before anything runs.
	 */
	public static void main( String[] argv )
	{
		System.out.println( "--- START --- param = " + argv[0] );
		Result rs = new RteUpdatePayment().execute( UserInfo.getInstance(), argv[0] );
		System.out.println( "--- END --- status = " + rs.status() );
	}

	/**
	 * Accepts only a String, because result casts the parameter straight to String. Any other
	 * type, and null, is rejected here.
	 */
	public boolean paramOK( Object param)
	{

		return ( param instanceof String  );
	}

	/**
	 * Runs the whole monthly submission for the month given as a yyyymm string and returns true
	 * when every policy has been processed. Any exception from a lookup, calculation or insert
	 * propagates out, so the process row is left unmarked by updateProcess. Rows inserted before
	 * the failure are not removed by this method.
	 */
	public Object result( Object param) throws Exception
	{
		String yyyymm = (String) param;
		// Takes the month before yyyymm, using the first six characters of the value
		// DateInfo.nextMonth returns for an offset of -1. It is printed for the log.
		String yyyymmPre = DateInfo.nextMonth( yyyymm, -1 ).substring( 0, 6 );
		System.out.println( "========>> RteSubmitWork : START " + yyyymm );
		System.out.println( "-- yyyymmPre : " + yyyymmPre );

		// Fresh helper instances for this run. updateProcess later uses the same reinsData.
		policyData   = new PolicyData();
		reinsData    = new ReinsuranceData();
		htData       = new HeadtableData();

		( new RteCheckProcess() ).check( user, "submit", yyyymm );

		// Loads every transaction row of the month. Keying on policy_no and starting on key 0 sets
		// the order in which first and next walk the policies.
		XTempList xtmpTrans = reinsData.selectUlip_transYYYYMMAll( yyyymm );
		xtmpTrans.addKey( new String[] { "policy_no" } );
		xtmpTrans.start( 0 );
		System.out.println( "-- xtmpTrans size = " + xtmpTrans.recordSize() );

		// One pass per transaction row. The list's cursor stays on this row for the whole pass, so
		// the set and update calls in the IE/RE branch change this row, and the getRecord call
		// near the end of the pass copies it, including those changes.
		for( boolean cb = xtmpTrans.first(); cb ; cb = xtmpTrans.next() )
		{
			System.out.println( "-- policyNo = " + xtmpTrans.get( "policy_no" ) + " : RE = " + xtmpTrans.get( "reinsure_status" ) );

			// Payment count for the policy, derived from its effective_date and end_date. It is
			// used only to pick the card code of the base entry below.
			String timePay = UlipReins.getTimePay( xtmpTrans.get( "effective_date" ), xtmpTrans.get( "end_date" ) );

			// Only a reinsure_status that starts with R produces the base entry for the month.
			// charAt(0) needs a non-empty status; an empty one throws
			// StringIndexOutOfBoundsException and stops the run.
			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) == 'R' )
			{
				Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
				paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
				paymentRec.set( "payment_yyyymm",         yyyymm );
				// If M.cmps finds timePay greater than "12", the card code is RN, so "13" gives
				// RN. "12" or anything that compares lower gives NB.
				paymentRec.set( "card_code",              (M.cmps( timePay, "12" ) > 0)? "RN":"NB" );
				paymentRec.set( "payment_status",         "N" );
				paymentRec.set( "start_date",             xtmpTrans.get( "start_date" ) );
				paymentRec.set( "end_date",               xtmpTrans.get( "end_date" ) );
				paymentRec.set( "trans_yyyymm",           yyyymm );
				paymentRec.set( "company_code",           xtmpTrans.get( "company_code" ) );
				paymentRec.set( "account_code",           xtmpTrans.get( "account_code" ) );
				paymentRec.set( "account_value_amt",      xtmpTrans.get( "account_value_amt" ) );
				paymentRec.set( "death_benefit_amt",      xtmpTrans.get( "death_benefit_amt" ) );
				paymentRec.set( "nar_amt",                xtmpTrans.get( "nar_amt" ) );
				paymentRec.set( "retention_amt",          xtmpTrans.get( "retention_amt" ) );
				paymentRec.set( "reinsure_amt",           xtmpTrans.get( "reinsure_amt" ) );
				paymentRec.set( "reinsure_premium",       xtmpTrans.get( "reinsure_premium" ) );
				paymentRec.set( "reinsure_extra_premium", xtmpTrans.get( "reinsure_extra_premium" ) );
				paymentRec.set( "reinsure_commission",    xtmpTrans.get( "reinsure_commission" ) );

				// The base entry copies the transaction row's amounts unchanged, with
				// payment_yyyymm and trans_yyyymm both set to the run month and status N.
				reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
		 	}

		  	// Alteration cards for this policy in the run month. Each card is handled separately,
		  	// so a policy with several cards can receive several sets of entries in one run.
		  	XTempList xtmpAlt = reinsData.selectUlip_alterByPolicy_no( yyyymm, xtmpTrans.get( "policy_no" ) );
		  	// Key order for the card loop. With the same policy and month, cards come in card_code
		  	// and then event_date order, which decides the order in which their entries are
		  	// inserted.
		  	xtmpAlt.addKey( new String[] {"yyyymm", "policy_no", "card_code", "event_date"} );
		  	xtmpAlt.start( 0 );
		  	System.out.println( "-- xtmpAlt size = " + xtmpAlt.recordSize() );

		  	// each alteration card of the policy produces its own payment entries
		  	for( boolean cb2 = xtmpAlt.first(); cb2 ; cb2 = xtmpAlt.next() )
		  	{
		  		// Dispatches on the exact card code. A code that matches none of the branches
		  		// below writes nothing for that card.
		  		System.out.println( "----- card cord : " + xtmpAlt.get( "card_code" ) );
		  		// For CN the entry copies the current transaction amounts under the alteration's
		  		// card code, like the base entry but with a different card_code.
		  		if( xtmpAlt.get( "card_code" ).equals( "CN" ) )
		  		{
		  			// Every alteration branch acts only when the status does not start with N. A
		  			// status starting with R can therefore get both the base entry and alteration
		  			// entries in the same month.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
						paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
						paymentRec.set( "payment_yyyymm",         yyyymm );
						paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
						paymentRec.set( "payment_status",         "N" );
						paymentRec.set( "start_date",             xtmpTrans.get( "start_date" ) );
						paymentRec.set( "end_date",               xtmpTrans.get( "end_date" ) );
						paymentRec.set( "trans_yyyymm",           yyyymm );
						paymentRec.set( "company_code",           xtmpTrans.get( "company_code" ) );
						paymentRec.set( "account_code",           xtmpTrans.get( "account_code" ) );
						paymentRec.set( "account_value_amt",      xtmpTrans.get( "account_value_amt" ) );
						paymentRec.set( "death_benefit_amt",      xtmpTrans.get( "death_benefit_amt" ) );
						paymentRec.set( "nar_amt",                xtmpTrans.get( "nar_amt" ) );
						paymentRec.set( "retention_amt",          xtmpTrans.get( "retention_amt" ) );
						paymentRec.set( "reinsure_amt",           xtmpTrans.get( "reinsure_amt" ) );
						paymentRec.set( "reinsure_premium",       xtmpTrans.get( "reinsure_premium" ) );
						paymentRec.set( "reinsure_extra_premium", xtmpTrans.get( "reinsure_extra_premium" ) );
						paymentRec.set( "reinsure_commission",    xtmpTrans.get( "reinsure_commission" ) );

						reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "CB" ) || xtmpAlt.get( "card_code" ).equals( "CM" ) )
		  		{
		  			// For CB and CM, a current-month copy is written first. Then earlier payments
		  			// are re-rated wherever their transaction row shows a different insured age.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
						paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
						paymentRec.set( "payment_yyyymm",         yyyymm );
						paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
						paymentRec.set( "payment_status",         "N" );
						paymentRec.set( "start_date",             xtmpTrans.get( "start_date" ) );
						paymentRec.set( "end_date",               xtmpTrans.get( "end_date" ) );
						paymentRec.set( "trans_yyyymm",           yyyymm );
						paymentRec.set( "company_code",           xtmpTrans.get( "company_code" ) );
						paymentRec.set( "account_code",           xtmpTrans.get( "account_code" ) );
						paymentRec.set( "account_value_amt",      xtmpTrans.get( "account_value_amt" ) );
						paymentRec.set( "death_benefit_amt",      xtmpTrans.get( "death_benefit_amt" ) );
						paymentRec.set( "nar_amt",                xtmpTrans.get( "nar_amt" ) );
						paymentRec.set( "retention_amt",          xtmpTrans.get( "retention_amt" ) );
						paymentRec.set( "reinsure_amt",           xtmpTrans.get( "reinsure_amt" ) );
						paymentRec.set( "reinsure_premium",       xtmpTrans.get( "reinsure_premium" ) );
						paymentRec.set( "reinsure_extra_premium", xtmpTrans.get( "reinsure_extra_premium" ) );
						paymentRec.set( "reinsure_commission",    xtmpTrans.get( "reinsure_commission" ) );

						reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );

				  		// Holds the start_date values already handled in this card's pass. Each
				  		// payment period is re-rated at most once, even when several payment rows
				  		// share that start date.
				  		Vector vt = new Vector();

				  		// Reads every payment row of the policy, from all months. The loop below
				  		// keeps only rows up to the run month. The read comes after the insert
				  		// above, so it may include the row just written.
				  		XTempList xtmpPayment = reinsData.selectUlip_paymentByPolicy_no( xtmpAlt.get( "policy_no" ) );
					   	xtmpPayment.addKey( new String[] {"policy_no", "payment_yyyymm", "card_code", "payment_status", "start_date"} );
					   	xtmpPayment.start( 0 );

					   	// re-rate earlier payments whose insured age differs from the current one
					   	for( boolean cb3 = xtmpPayment.last(); cb3 ; cb3 = xtmpPayment.previous() )
					   	{
					   		// Skips payments dated after the run month. The string comparison
					   		// works because both values are six-character yyyymm strings.
					   		if( M.cmps( xtmpPayment.get( "payment_yyyymm" ), yyyymm ) <= 0 )
					   		{
					   			// Rows whose status starts with C are never used as a source, so
					   			// reversal entries are not reversed again.
					   			if( xtmpPayment.get( "payment_status" ).charAt( 0 ) != 'C' )
					   			{
					   				// Looks up the transaction row the payment came from, using
					   				// the payment's own trans_yyyymm. A payment whose source row
					   				// is missing is skipped and does not take a vt slot.
					   				Ulip_transYYYYMMBean transRecTemp = reinsData.getUlip_transYYYYMMByPolicy_no( user, xtmpPayment.get( "trans_yyyymm" ), xtmpPayment.get( "policy_no" ) );
					   				if( transRecTemp != null )
					   				{
					   					// Re-rates only when the insured age stored with the
					   					// payment's month differs from the current row's
					   					// insured_age. An equal age leaves that payment alone.
					   					if( M.cmps( transRecTemp.getInsured_age(), xtmpTrans.get( "insured_age" ) ) != 0 )
						   				{
						   					if( !vt.contains( xtmpPayment.get( "start_date" ) ) )
							   				{
							   					vt.add( xtmpPayment.get( "start_date" ) );

							   					// Reversal entry with status C. It keeps the old
							   					// payment's dates and amounts and multiplies its
							   					// three money fields by -1 to two decimals, so
							   					// 150.25 becomes -150.25.
							   					Record paymentRecTemp = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
												paymentRecTemp.set( "policy_no", 	             xtmpTrans.get( "policy_no" ) );
												paymentRecTemp.set( "payment_yyyymm",            yyyymm );
												paymentRecTemp.set( "card_code",                 xtmpAlt.get( "card_code" ) );
												paymentRecTemp.set( "payment_status",            "C" );
												paymentRecTemp.set( "start_date",                xtmpPayment.get( "start_date" ) );
												paymentRecTemp.set( "end_date",                  xtmpPayment.get( "end_date" ) );
												paymentRecTemp.set( "trans_yyyymm",              xtmpPayment.get( "trans_yyyymm" ) );
												paymentRecTemp.set( "company_code",              xtmpPayment.get( "company_code" ) );
												paymentRecTemp.set( "account_code",              xtmpPayment.get( "account_code" ) );
												paymentRecTemp.set( "account_value_amt",         xtmpPayment.get( "account_value_amt" ) );
												paymentRecTemp.set( "death_benefit_amt",         xtmpPayment.get( "death_benefit_amt" ) );
												paymentRecTemp.set( "nar_amt",                   xtmpPayment.get( "nar_amt" ) );
												paymentRecTemp.set( "retention_amt",             xtmpPayment.get( "retention_amt" ) );
												paymentRecTemp.set( "reinsure_amt",              xtmpPayment.get( "reinsure_amt" ) );
												paymentRecTemp.set( "reinsure_premium",          M.multiply( xtmpPayment.get( "reinsure_premium" ),       "-1", 2 ) );
												paymentRecTemp.set( "reinsure_extra_premium",    M.multiply( xtmpPayment.get( "reinsure_extra_premium" ), "-1", 2 ) );
												paymentRecTemp.set( "reinsure_commission",       M.multiply( xtmpPayment.get( "reinsure_commission" ),    "-1", 2 ) );

												reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRecTemp ) );

												// Recomputes the premium from the current plan,
												// attained age and sex, applied to the old payment's
												// reinsured amount. The extra premium and commission
												// below are derived from this new premium.
												String rpPremium    = UlipReins.getPremium(
													xtmpTrans.get( "plan_code" ),
													xtmpTrans.get( "attain_age" ),
													xtmpTrans.get( "sex" ),
													xtmpPayment.get( "reinsure_amt" ) );

												String extraPremium = UlipReins.getExtraPremium( rpPremium, xtmpTrans.get( "rpp_em_rate" ) );
												// Commission depends on the policy's effective date
												// and on the month of the original payment, passed
												// as its trans_yyyymm.
												String commission   = UlipReins.getCommission(
													xtmpTrans.get( "effective_date" ),
													xtmpPayment.get( "trans_yyyymm" ),
													rpPremium,
													extraPremium );

												// Replacement entry for the same period as the
												// reversed payment, written right after the reversal
												// under the same card code.
												Record paymentRecNew = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
												paymentRecNew.set( "policy_no", 	              xtmpTrans.get( "policy_no" ) );
												paymentRecNew.set( "payment_yyyymm",             yyyymm );
												paymentRecNew.set( "card_code",                  xtmpAlt.get( "card_code" ) );
												paymentRecNew.set( "payment_status",             "N" );
												paymentRecNew.set( "start_date",                 xtmpPayment.get( "start_date" ) );
												paymentRecNew.set( "end_date",                   xtmpPayment.get( "end_date" ) );
												paymentRecNew.set( "trans_yyyymm",               xtmpPayment.get( "payment_yyyymm" ) );
												paymentRecNew.set( "company_code",               xtmpPayment.get( "company_code" ) );
												paymentRecNew.set( "account_code",               xtmpPayment.get( "account_code" ) );
												paymentRecNew.set( "account_value_amt",          xtmpPayment.get( "account_value_amt" ) );
												paymentRecNew.set( "death_benefit_amt",          xtmpPayment.get( "death_benefit_amt" ) );
												paymentRecNew.set( "nar_amt",                    xtmpPayment.get( "nar_amt" ) );
												paymentRecNew.set( "retention_amt",              xtmpPayment.get( "retention_amt" ) );
												paymentRecNew.set( "reinsure_amt",               xtmpPayment.get( "reinsure_amt" ) );
												paymentRecNew.set( "reinsure_premium",           M.multiply( rpPremium, "-1", 2 ) );
												paymentRecNew.set( "reinsure_extra_premium",     M.multiply( extraPremium, "-1", 2 ) );
												paymentRecNew.set( "reinsure_commission",        M.multiply( commission, "1", 2 ) );

												reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRecNew ) );
							   				}
						   				}
					   				}
					   			}
					   		}
					   	}
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "RI" ) )
		  		{
		  			// For RI the entry is a straight copy of the current transaction amounts under
		  			// card code RI.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
						paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
						paymentRec.set( "payment_yyyymm",         yyyymm );
						paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
						paymentRec.set( "payment_status",         "N" );
						paymentRec.set( "start_date",             xtmpTrans.get( "start_date" ) );
						paymentRec.set( "end_date",               xtmpTrans.get( "end_date" ) );
						paymentRec.set( "trans_yyyymm",           yyyymm );
						paymentRec.set( "company_code",           xtmpTrans.get( "company_code" ) );
						paymentRec.set( "account_code",           xtmpTrans.get( "account_code" ) );
						paymentRec.set( "account_value_amt",      xtmpTrans.get( "account_value_amt" ) );
						paymentRec.set( "death_benefit_amt",      xtmpTrans.get( "death_benefit_amt" ) );
						paymentRec.set( "nar_amt",                xtmpTrans.get( "nar_amt" ) );
						paymentRec.set( "retention_amt",          xtmpTrans.get( "retention_amt" ) );
						paymentRec.set( "reinsure_amt",           xtmpTrans.get( "reinsure_amt" ) );
						paymentRec.set( "reinsure_premium",       xtmpTrans.get( "reinsure_premium" ) );
						paymentRec.set( "reinsure_extra_premium", xtmpTrans.get( "reinsure_extra_premium" ) );
						paymentRec.set( "reinsure_commission",    xtmpTrans.get( "reinsure_commission" ) );

						reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "IE" ) || xtmpAlt.get( "card_code" ).equals( "RE" ) )
		  		{
		  			// For IE and RE the extra premium and commission are recalculated from the
		  			// current premium and rpp_em_rate. The results go into both the new payment
		  			// row and the transaction row itself.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
						paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
						paymentRec.set( "payment_yyyymm",         yyyymm );
						paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
						paymentRec.set( "payment_status",         "N" );
						paymentRec.set( "start_date",             xtmpTrans.get( "start_date" ) );
						paymentRec.set( "end_date",               xtmpTrans.get( "end_date" ) );
						paymentRec.set( "trans_yyyymm",           yyyymm );
						paymentRec.set( "company_code",           xtmpTrans.get( "company_code" ) );
						paymentRec.set( "account_code",           xtmpTrans.get( "account_code" ) );
						paymentRec.set( "account_value_amt",      xtmpTrans.get( "account_value_amt" ) );
						paymentRec.set( "death_benefit_amt",      xtmpTrans.get( "death_benefit_amt" ) );
						paymentRec.set( "nar_amt",                xtmpTrans.get( "nar_amt" ) );
						paymentRec.set( "retention_amt",          xtmpTrans.get( "retention_amt" ) );
						paymentRec.set( "reinsure_amt",           xtmpTrans.get( "reinsure_amt" ) );

						// Extra premium derived from the row's reinsure_premium and rpp_em_rate.
						// Commission uses the run month and both premiums.
						String extraPremium = UlipReins.getExtraPremium( xtmpTrans.get( "reinsure_premium" ), xtmpTrans.get( "rpp_em_rate" ) );
						String commission   = UlipReins.getCommission(
							xtmpTrans.get( "effective_date" ),
							yyyymm,
							xtmpTrans.get( "reinsure_premium" ),
							extraPremium );

						paymentRec.set( "reinsure_premium",       xtmpTrans.get( "reinsure_premium" ) );
						paymentRec.set( "reinsure_extra_premium", M.multiply( extraPremium, "-1", 2 ) );
						paymentRec.set( "reinsure_commission",    M.multiply( commission,      "1", 2 ) );

						// The payment is inserted before the transaction row is changed, so the
						// reinsure_premium copied above is still the value the calculation used.
						reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );

						// Writes the same two values back into the in-memory transaction row.
						// update stores them in the list, and the updateUlip_transYYYYMM call near
						// the end of this pass picks them up through getRecord.
						xtmpTrans.set( "reinsure_extra_premium", M.multiply( extraPremium, "-1", 2 ) );
		  				xtmpTrans.set( "reinsure_commission",    M.multiply( commission,      "1", 2 ) );
		  				xtmpTrans.update();
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "LP" ) )
		  		{
		  			// For LP, earlier payments that run past the event date are reversed, one
		  			// reversal per start_date.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				Vector vt = new Vector();

			  			XTempList xtmpPayment = reinsData.selectUlip_paymentByPolicy_no( xtmpAlt.get( "policy_no" ) );
					   	xtmpPayment.addKey( new String[] {"policy_no", "payment_yyyymm", "card_code", "payment_status", "start_date"} );
					   	xtmpPayment.start( 0 );

					   	// Backward walk, as in the CB/CM branch, so the highest-keyed row per
					   	// start_date is the one reversed.
					   	for( boolean cb3 = xtmpPayment.last(); cb3 ; cb3 = xtmpPayment.previous() )
					   	{
					   		if( M.cmps( xtmpPayment.get( "payment_yyyymm" ), yyyymm ) <= 0 )
					   		{
					   			if( xtmpPayment.get( "payment_status" ).charAt( 0 ) != 'C' )
					   			{
					   				// Payments written under card code RI are never reversed by
					   				// LP, and they do not take a vt slot.
					   				if( !xtmpPayment.get( "card_code" ).equals( "RI" ) )
					   				{
					   					// Only payments whose end_date falls after the event date
					   					// are reversed. A payment ending on the event date or
					   					// before is kept.
					   					if( M.cmps( xtmpAlt.get( "event_date" ), xtmpPayment.get( "end_date" ) ) < 0 )
							   			{
							   				if( !vt.contains( xtmpPayment.get( "start_date" ) ) )
							   				{
							   					vt.add( xtmpPayment.get( "start_date" ) );

							   					// Reversal with status C and negated amounts. Its
							   					// trans_yyyymm is the reversed row's payment_yyyymm.
							   					Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
												paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
												paymentRec.set( "payment_yyyymm",         yyyymm );
												paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
												paymentRec.set( "payment_status",         "C" );
												paymentRec.set( "start_date",             xtmpPayment.get( "start_date" ) );
												paymentRec.set( "end_date",               xtmpPayment.get( "end_date" ) );
												paymentRec.set( "trans_yyyymm",           xtmpPayment.get( "payment_yyyymm" ) );
												paymentRec.set( "company_code",           xtmpPayment.get( "company_code" ) );
												paymentRec.set( "account_code",           xtmpPayment.get( "account_code" ) );
												paymentRec.set( "account_value_amt",      xtmpPayment.get( "account_value_amt" ) );
												paymentRec.set( "death_benefit_amt",      xtmpPayment.get( "death_benefit_amt" ) );
												paymentRec.set( "nar_amt",                xtmpPayment.get( "nar_amt" ) );
												paymentRec.set( "retention_amt",          xtmpPayment.get( "retention_amt" ) );
												paymentRec.set( "reinsure_amt",           xtmpPayment.get( "reinsure_amt" ) );
												paymentRec.set( "reinsure_premium",       M.multiply( xtmpPayment.get( "reinsure_premium" ),       "-1", 2 ) );
												paymentRec.set( "reinsure_extra_premium", M.multiply( xtmpPayment.get( "reinsure_extra_premium" ), "-1", 2 ) );
												paymentRec.set( "reinsure_commission",    M.multiply( xtmpPayment.get( "reinsure_commission" ),    "-1", 2 ) );

												reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
							   				}
							   			}
					   				}
					   			}
					   		}
					   	}
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "SD" ) )
		  		{
		  			// For SD the outcome depends on whether the event falls inside the current
		  			// transaction period.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				// Inside means strictly after start_date and on or before end_date. An
		  				// event exactly on start_date falls through to the else branch.
		  				if( M.cmps( xtmpAlt.get( "event_date" ), xtmpTrans.get( "start_date" ) ) > 0 && M.cmps( xtmpAlt.get( "event_date" ), xtmpTrans.get( "end_date" ) ) <= 0 )
			   			{
			   				// pro-rate by days covered over the days of the month
				   			String temp1 = M.itoc( DateInfo.calDay( DateInfo.toBE( xtmpTrans.get( "start_date" ) ), DateInfo.toBE( xtmpAlt.get( "event_date" ) ) ) );
							// Day count of the start month: the last-day value minus its first six
							// characters, which is the day of the month for an eight-character
							// yyyymmdd string.
							String temp2 = ( DateInfo.lastDayOfMonth( DateInfo.toBE( xtmpTrans.get( "start_date" ) ) ) ).substring( 6 );

							// Each amount is multiplied by the day count and divided by the month
							// length, both to two decimals. If calDay gives 10 in a 31-day month,
							// a premium of 3100.00 becomes 1000.00.
							String rpPremium   = M.divide( M.multiply( temp1, xtmpTrans.get( "reinsure_premium" ),       2 ), temp2, 2 );
			   				String extraPremium = M.divide( M.multiply( temp1, xtmpTrans.get( "reinsure_extra_premium" ), 2 ), temp2, 2 );
			   				String commission   = M.divide( M.multiply( temp1, xtmpTrans.get( "reinsure_commission" ),    2 ), temp2, 2 );


		  					Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
							paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
							paymentRec.set( "payment_yyyymm",         yyyymm );
							paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
							paymentRec.set( "payment_status",         "N" );
							paymentRec.set( "start_date",             xtmpTrans.get( "start_date" ) );
							// The entry covers only the part of the period up to the event, so
							// end_date becomes the event date.
							paymentRec.set( "end_date",               xtmpAlt.get( "event_date" ) );
							paymentRec.set( "trans_yyyymm",           yyyymm );
							paymentRec.set( "company_code",           xtmpTrans.get( "company_code" ) );
							paymentRec.set( "account_code",           xtmpTrans.get( "account_code" ) );
							paymentRec.set( "account_value_amt",      xtmpTrans.get( "account_value_amt" ) );
							paymentRec.set( "death_benefit_amt",      xtmpTrans.get( "death_benefit_amt" ) );
							paymentRec.set( "nar_amt",                xtmpTrans.get( "nar_amt" ) );
							paymentRec.set( "retention_amt",          xtmpTrans.get( "retention_amt" ) );
							paymentRec.set( "reinsure_amt",           xtmpTrans.get( "reinsure_amt" ) );
							paymentRec.set( "reinsure_premium",       rpPremium );
							paymentRec.set( "reinsure_extra_premium", extraPremium );
							paymentRec.set( "reinsure_commission",    commission );

							reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
			   			}
			   			else
			   			{
			   				// Event outside the current period: earlier payments that end after
			   				// the event have their uncovered days reversed.
			   				Vector vt = new Vector();

			   				XTempList xtmpPayment = reinsData.selectUlip_paymentByPolicy_no( xtmpAlt.get( "policy_no" ) );
						   	xtmpPayment.addKey( new String[] {"policy_no", "payment_yyyymm", "card_code", "payment_status", "start_date"} );
						   	xtmpPayment.start( 0 );

						   	// Backward walk, as in the CB/CM branch, keeping the highest-keyed row
						   	// per start_date.
						   	for( boolean cb3 = xtmpPayment.last(); cb3 ; cb3 = xtmpPayment.previous() )
						   	{
						   		if( M.cmps( xtmpPayment.get( "payment_yyyymm" ), yyyymm ) <= 0 )
						   		{
						   			if( xtmpPayment.get( "payment_status" ).charAt( 0 ) != 'C' )
						   			{
						   				// Only payments whose end_date is after the event are cut.
						   				// Those ending on or before it are kept whole.
						   				if( M.cmps( xtmpAlt.get( "event_date" ), xtmpPayment.get( "end_date" ) ) < 0 )
						   				{
						   					if( !vt.contains( xtmpPayment.get( "start_date" ) ) )
							   				{
							   					vt.add( xtmpPayment.get( "start_date" ) );

								   				// Days from the event to the payment's end, over the
								   				// day count of the payment's start month. With 5
								   				// days left of 30, 600.00 becomes 100.00, then
								   				// 100.00 is written negated.
								   				String temp1 = M.itoc( DateInfo.calDay( DateInfo.toBE( xtmpAlt.get( "event_date" ) ), DateInfo.toBE( xtmpPayment.get( "end_date" ) ) ) );
												String temp2 = ( DateInfo.lastDayOfMonth( DateInfo.toBE( xtmpPayment.get( "start_date" ) ) ) ).substring( 6 );

												String rpPremium   = M.divide( M.multiply( temp1, xtmpPayment.get( "reinsure_premium" ),       2 ), temp2, 2 );
								   				String extraPremium = M.divide( M.multiply( temp1, xtmpPayment.get( "reinsure_extra_premium" ), 2 ), temp2, 2 );
								   				String commission   = M.divide( M.multiply( temp1, xtmpPayment.get( "reinsure_commission" ),    2 ), temp2, 2 );

							   					Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
												paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
												paymentRec.set( "payment_yyyymm",         yyyymm );
												paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
												paymentRec.set( "payment_status",         "C" );
												// The reversal covers the event date through the
												// payment's end, with status C.
												paymentRec.set( "start_date",             xtmpAlt.get( "event_date" ) );
												paymentRec.set( "end_date",               xtmpPayment.get( "end_date" ) );
												paymentRec.set( "trans_yyyymm",           xtmpPayment.get( "trans_yyyymm" ) );
												paymentRec.set( "company_code",           xtmpPayment.get( "company_code" ) );
												paymentRec.set( "account_code",           xtmpPayment.get( "account_code" ) );
												paymentRec.set( "account_value_amt",      xtmpPayment.get( "account_value_amt" ) );
												paymentRec.set( "death_benefit_amt",      xtmpPayment.get( "death_benefit_amt" ) );
												paymentRec.set( "nar_amt",                xtmpPayment.get( "nar_amt" ) );
												paymentRec.set( "retention_amt",          xtmpPayment.get( "retention_amt" ) );
												paymentRec.set( "reinsure_amt",           xtmpPayment.get( "reinsure_amt" ) );
												paymentRec.set( "reinsure_premium",       M.multiply( rpPremium,       "-1", 2 ) );
												paymentRec.set( "reinsure_extra_premium", M.multiply( extraPremium, "-1", 2 ) );
												paymentRec.set( "reinsure_commission",    M.multiply( commission,   "-1", 2 ) );

												reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
							   				}
						   				}
						   			}
						   		}
						   	}
			   			}
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "CX" ) || xtmpAlt.get( "card_code" ).equals( "UX" ) || xtmpAlt.get( "card_code" ).equals( "CC" ) )
		  		{
		  			// For CX, UX and CC, every non-C payment up to the run month is reversed in
		  			// full, one reversal per start_date. No date check is applied.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				Vector vt = new Vector();

			   			XTempList xtmpPayment = reinsData.selectUlip_paymentByPolicy_no( xtmpAlt.get( "policy_no" ) );
					   	xtmpPayment.addKey( new String[] {"policy_no", "payment_yyyymm", "card_code", "payment_status", "start_date"} );
					   	xtmpPayment.start( 0 );

					   	// Forward walk, so for a shared start_date the row with the lowest key,
					   	// the earliest payment_yyyymm, is the one reversed.
					   	for( boolean cb3 = xtmpPayment.first(); cb3 ; cb3 = xtmpPayment.next() )
					   	{
					   		if( M.cmps( xtmpPayment.get( "payment_yyyymm" ), yyyymm ) <= 0 )
					   		{
					   			if( xtmpPayment.get( "payment_status" ).charAt( 0 ) != 'C' )
					   			{
					   				if( !vt.contains( xtmpPayment.get( "start_date" ) ) )
					   				{
					   					vt.add( xtmpPayment.get( "start_date" ) );

					   					Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
										paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
										paymentRec.set( "payment_yyyymm",         yyyymm );
										paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
										paymentRec.set( "payment_status",         "C" );
										paymentRec.set( "start_date",             xtmpPayment.get( "start_date" ) );
										paymentRec.set( "end_date",               xtmpPayment.get( "end_date" ) );
										paymentRec.set( "trans_yyyymm",           xtmpPayment.get( "trans_yyyymm" ) );
										paymentRec.set( "company_code",           xtmpPayment.get( "company_code" ) );
										paymentRec.set( "account_code",           xtmpPayment.get( "account_code" ) );
										paymentRec.set( "account_value_amt",      xtmpPayment.get( "account_value_amt" ) );
										paymentRec.set( "death_benefit_amt",      xtmpPayment.get( "death_benefit_amt" ) );
										paymentRec.set( "nar_amt",                xtmpPayment.get( "nar_amt" ) );
										paymentRec.set( "retention_amt",          xtmpPayment.get( "retention_amt" ) );
										paymentRec.set( "reinsure_amt",           xtmpPayment.get( "reinsure_amt" ) );
										paymentRec.set( "reinsure_premium",       M.multiply( xtmpPayment.get( "reinsure_premium" ),       "-1", 2 ) );
										paymentRec.set( "reinsure_extra_premium", M.multiply( xtmpPayment.get( "reinsure_extra_premium" ), "-1", 2 ) );
										paymentRec.set( "reinsure_commission",    M.multiply( xtmpPayment.get( "reinsure_commission" ),    "-1", 2 ) );

				   						reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
					   				}
					   			}
					   		}
					  	}
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "VX" ) )
		  		{
		  			// For VX, like CX, every non-C payment up to the run month is reversed in
		  			// full, but only when its end_date falls after the event date.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				Vector vt = new Vector();

			   			XTempList xtmpPayment = reinsData.selectUlip_paymentByPolicy_no( xtmpAlt.get( "policy_no" ) );
					   	xtmpPayment.addKey( new String[] {"policy_no", "payment_yyyymm", "card_code", "payment_status", "start_date"} );
					   	xtmpPayment.start( 0 );

					   	// Forward walk, so the earliest-keyed qualifying row per start_date is the
					   	// one reversed.
					   	for( boolean cb3 = xtmpPayment.first(); cb3 ; cb3 = xtmpPayment.next() )
					   	{
					   		if( M.cmps( xtmpPayment.get( "payment_yyyymm" ), yyyymm ) <= 0 )
					   		{
					   			if( xtmpPayment.get( "payment_status" ).charAt( 0 ) != 'C' )
					   			{
					   				if( M.cmps( xtmpAlt.get( "event_date" ), xtmpPayment.get( "end_date" ) ) < 0 )
					   				{
					   					if( !vt.contains( xtmpPayment.get( "start_date" ) ) )
					   					{
					   						vt.add( xtmpPayment.get( "start_date" ) );

					   						Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
											paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
											paymentRec.set( "payment_yyyymm",         yyyymm );
											paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
											paymentRec.set( "payment_status",         "C" );
											paymentRec.set( "start_date",             xtmpPayment.get( "start_date" ) );
											paymentRec.set( "end_date",               xtmpPayment.get( "end_date" ) );
											paymentRec.set( "trans_yyyymm",           xtmpPayment.get( "trans_yyyymm" ) );
											paymentRec.set( "company_code",           xtmpPayment.get( "company_code" ) );
											paymentRec.set( "account_code",           xtmpPayment.get( "account_code" ) );
											paymentRec.set( "account_value_amt",      xtmpPayment.get( "account_value_amt" ) );
											paymentRec.set( "death_benefit_amt",      xtmpPayment.get( "death_benefit_amt" ) );
											paymentRec.set( "nar_amt",                xtmpPayment.get( "nar_amt" ) );
											paymentRec.set( "retention_amt",          xtmpPayment.get( "retention_amt" ) );
											paymentRec.set( "reinsure_amt",           xtmpPayment.get( "reinsure_amt" ) );
											paymentRec.set( "reinsure_premium",       M.multiply( xtmpPayment.get( "reinsure_premium" ),       "-1", 2 ) );
											paymentRec.set( "reinsure_extra_premium", M.multiply( xtmpPayment.get( "reinsure_extra_premium" ), "-1", 2 ) );
											paymentRec.set( "reinsure_commission",    M.multiply( xtmpPayment.get( "reinsure_commission" ),    "-1", 2 ) );

											reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
					   					}
					   				}
					   			}
					   		}
					   	}
		  			}
		  		}
		  		else if( xtmpAlt.get( "card_code" ).equals( "DE" ) )
		  		{
		  			// For DE a claim entry with status P is written, either for the current period
		  			// or for the earlier payment period that holds the event.
		  			if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
		  			{
		  				// Same inside-period test as SD: strictly after start_date and on or
		  				// before end_date.
		  				if( M.cmps( xtmpAlt.get( "event_date" ), xtmpTrans.get( "start_date" ) ) > 0 && M.cmps( xtmpAlt.get( "event_date" ), xtmpTrans.get( "end_date" ) ) <= 0 )
		   				{
		   					// The claim entry sets no premium, extra premium, commission,
		   					// retention or reinsured amount. Its money lies in reinsure_claim_amt.
		   					Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
							paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
							paymentRec.set( "payment_yyyymm",         yyyymm );
							paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
							paymentRec.set( "payment_status",         "P" );
							paymentRec.set( "start_date",             xtmpTrans.get( "start_date" ) );
							paymentRec.set( "end_date",               xtmpTrans.get( "end_date" ) );
							paymentRec.set( "trans_yyyymm",           yyyymm );
							paymentRec.set( "company_code",           xtmpTrans.get( "company_code" ) );
							paymentRec.set( "account_code",           xtmpTrans.get( "account_code" ) );
							paymentRec.set( "account_value_amt",      xtmpTrans.get( "account_value_amt" ) );
							paymentRec.set( "death_benefit_amt",      xtmpTrans.get( "death_benefit_amt" ) );
							paymentRec.set( "nar_amt",                xtmpTrans.get( "nar_amt" ) );

							// For plan UA01 the claim amount is the alteration's life_paid_amt.
							// Every other plan uses the reinsured amount.
							if (xtmpTrans.get( "plan_code" ).equals( "UA01" ))
								paymentRec.set( "reinsure_claim_amt", xtmpAlt.get( "life_paid_amt" ) );
							else
								paymentRec.set( "reinsure_claim_amt", xtmpTrans.get( "reinsure_amt" ) );

							reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
		   				}
		   				else
		   				{
		   					// Event outside the current period: the earlier payments are scanned
		   					// in forward key order.
		   					Vector vt = new Vector();

		   					XTempList xtmpPayment = reinsData.selectUlip_paymentByPolicy_no( xtmpAlt.get( "policy_no" ) );
						   	xtmpPayment.addKey( new String[] {"policy_no", "payment_yyyymm", "card_code", "payment_status", "start_date"} );
						   	xtmpPayment.start( 0 );

						   	for( boolean cb3 = xtmpPayment.first(); cb3 ; cb3 = xtmpPayment.next() )
						   	{
						   		if( M.cmps( xtmpPayment.get( "payment_yyyymm" ), yyyymm ) <= 0 )
						   		{
						   			if( xtmpPayment.get( "payment_status" ).charAt( 0 ) != 'C' )
						   			{
						   				// vt is checked before the date tests, and a start date is
						   				// recorded only when an entry is written. A period whose
						   				// end_date is before the event takes no slot, so a later
						   				// row with the same start_date can still match.
						   				if( !vt.contains( xtmpPayment.get( "start_date" ) ) )
					   					{
					   						// The payment period that holds the event gets the
					   						// claim entry, using that payment's reinsured amount
					   						// unless the plan is UA01.
					   						if( M.cmps( xtmpAlt.get( "event_date" ), xtmpPayment.get( "start_date" ) ) > 0 && M.cmps( xtmpAlt.get( "event_date" ), xtmpPayment.get( "end_date" ) ) <= 0 )
								   			{
								   				vt.add( xtmpPayment.get( "start_date" ) );

								   				Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
												paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
												paymentRec.set( "payment_yyyymm",         yyyymm );
												paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
												paymentRec.set( "payment_status",         "P" );
												paymentRec.set( "start_date",             xtmpPayment.get( "start_date" ) );
												paymentRec.set( "end_date",               xtmpPayment.get( "end_date" ) );
												paymentRec.set( "trans_yyyymm",           xtmpPayment.get( "trans_yyyymm" ) );
												paymentRec.set( "company_code",           xtmpPayment.get( "company_code" ) );
												paymentRec.set( "account_code",           xtmpPayment.get( "account_code" ) );
												paymentRec.set( "account_value_amt",      xtmpPayment.get( "account_value_amt" ) );
												paymentRec.set( "death_benefit_amt",      xtmpPayment.get( "death_benefit_amt" ) );
												paymentRec.set( "nar_amt",                xtmpPayment.get( "nar_amt" ) );

												if (xtmpTrans.get( "plan_code" ).equals( "UA01" ))
													paymentRec.set( "reinsure_claim_amt", xtmpAlt.get( "life_paid_amt" ) );
												else
													paymentRec.set( "reinsure_claim_amt", xtmpPayment.get( "reinsure_amt" ) );

												reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
								   			}
								   			else if( M.cmps( xtmpAlt.get( "event_date" ), xtmpPayment.get( "start_date" ) ) <= 0 )
								   			{
								   				// A payment that starts on or after the event date
								   				// is reversed in full with negated amounts.
								   				vt.add( xtmpPayment.get( "start_date" ) );

								   				Record paymentRec = Ulip_paymentRecord.getRecord( Ulip_paymentBean.newInstance() );
												paymentRec.set( "policy_no", 	          xtmpTrans.get( "policy_no" ) );
												paymentRec.set( "payment_yyyymm",         yyyymm );
												paymentRec.set( "card_code",              xtmpAlt.get( "card_code" ) );
												paymentRec.set( "payment_status",         "C" );
												paymentRec.set( "start_date",             xtmpPayment.get( "start_date" ) );
												paymentRec.set( "end_date",               xtmpPayment.get( "end_date" ) );
												paymentRec.set( "trans_yyyymm",           xtmpPayment.get( "trans_yyyymm" ) );
												paymentRec.set( "company_code",           xtmpPayment.get( "company_code" ) );
												paymentRec.set( "account_code",           xtmpPayment.get( "account_code" ) );
												paymentRec.set( "account_value_amt",      xtmpPayment.get( "account_value_amt" ) );
												paymentRec.set( "death_benefit_amt",      xtmpPayment.get( "death_benefit_amt" ) );
												paymentRec.set( "nar_amt",                xtmpPayment.get( "nar_amt" ) );
												paymentRec.set( "retention_amt",          xtmpPayment.get( "retention_amt" ) );
												paymentRec.set( "reinsure_amt",           xtmpPayment.get( "reinsure_amt" ) );
												paymentRec.set( "reinsure_premium",       M.multiply( xtmpPayment.get( "reinsure_premium" ),       "-1", 2 ) );
												paymentRec.set( "reinsure_extra_premium", M.multiply( xtmpPayment.get( "reinsure_extra_premium" ), "-1", 2 ) );
												paymentRec.set( "reinsure_commission",    M.multiply( xtmpPayment.get( "reinsure_commission" ),    "-1", 2 ) );

												reinsData.insertUlip_payment( user, Ulip_paymentRecord.getUlip_paymentBean( paymentRec ) );
								   			}
						   				}
						   			}
						   		}
						   	}
		   				}
		  			}
		  		}
		  	}

		  	// Re-reads the stored transaction row for this policy and month. The write-back below
		  	// happens only when that row exists, and the existing bean is passed as the row to
		  	// replace.
		  	Ulip_transYYYYMMBean transRec = reinsData.getUlip_transYYYYMMByPolicy_no( user, yyyymm, xtmpTrans.get( "policy_no" ) );
			if( transRec != null )
			{
				Record tempRec = Ulip_transYYYYMMRecord.getRecord( Ulip_transYYYYMMBean.newInstance() );
				// Copies every field of the list's current row, including values changed in the
				// IE/RE branch, into a fresh transaction record.
				tempRec = xtmpTrans.getRecord( tempRec );
				reinsData.updateUlip_transYYYYMM( user, yyyymm, transRec, Ulip_transYYYYMMRecord.getUlip_transYYYYMMBean( tempRec ) );

				// Master rows are maintained only for policies whose status does not start with N.
				if( xtmpTrans.get( "reinsure_status" ).charAt( 0 ) != 'N' )
				{
					Ulip_mastBean mastRec = reinsData.getUlip_mastByPolicy_no( user, tempRec.get( "policy_no" ) );
					// An existing master row whose reinsure_status is exactly "T" is left
					// untouched. A missing row or any other status leads to a write.
					if( mastRec == null || !(mastRec.getReinsure_status().equals( "T" )) )
					{
						// Master fields come from the just-written transaction copy. yyyymm is set
						// to the run month.
						Record tempRec2 = Ulip_mastRecord.getRecord( Ulip_mastBean.newInstance() );
						tempRec2.set( "policy_no",           tempRec.get( "policy_no" ) );
						tempRec2.set( "id_no",               tempRec.get( "id_no" ) );
						tempRec2.set( "effective_date",      tempRec.get( "effective_date" ) );
						tempRec2.set( "sex",                 tempRec.get( "sex" ) );
						tempRec2.set( "birth_date",          tempRec.get( "birth_date" ) );
						tempRec2.set( "insured_age",         tempRec.get( "insured_age" ) );
						tempRec2.set( "occ_type",            tempRec.get( "occ_type" ) );
						tempRec2.set( "plan_code",           tempRec.get( "plan_code" ) );
						tempRec2.set( "policy_status",       tempRec.get( "policy_status" ) );
						tempRec2.set( "policy_status_date",  tempRec.get( "policy_status_date" ) );
						tempRec2.set( "rpp_sum",             tempRec.get( "rpp_sum" ) );
						tempRec2.set( "rsp_sum",             tempRec.get( "rsp_sum" ) );
						tempRec2.set( "yyyymm",              yyyymm );
						tempRec2.set( "company_code",        tempRec.get( "company_code" ) );
						tempRec2.set( "account_code",        tempRec.get( "account_code" ) );
						tempRec2.set( "reinsure_status",     tempRec.get( "reinsure_status" ) );

						// Inserts when no master row exists. Otherwise it updates, with the
						// existing bean identifying the row to replace.
						if( mastRec == null )
							reinsData.insertUlip_mast( user, Ulip_mastRecord.getUlip_mastBean( tempRec2 ) );
						else
							reinsData.updateUlip_mast( user, mastRec, Ulip_mastRecord.getUlip_mastBean( tempRec2 ) );
					}
				}
			}
		}

		// Runs only after every transaction row has been processed without an exception.
		updateProcess( yyyymm );

		// Returns true on every path that reaches this point. Failures leave by exception instead.
		return true;
	}

	/**
	 * Marks the month's process row as submitted. It must run after result has set reinsData.
	 */
	void updateProcess( String yyyymm ) throws Exception
	{
		Ulip_processBean processRec = reinsData.getUlip_processByYyyymm( user, yyyymm );
		// Returns silently when the month has no process row, so the run still ends with true.
		if( processRec == null ) return;
		// Builds a separate bean by round-tripping the stored one through a Record, so the old
		// bean and the changed bean can both be passed to the update.
		Ulip_processBean tempBean = Ulip_processRecord.getUlip_processBean( Ulip_processRecord.getRecord( processRec ) );

		tempBean.setSubmit( "1" );
		// Stores today's system date, converted by DateInfo.toAD, as the submit date.
		tempBean.setSubmit_date( DateInfo.toAD( DateInfo.sysDate() ) );

		// The old bean identifies the row and tempBean carries submit set to "1" and the new
		// submit date.
		reinsData.updateUlip_process( user, processRec, tempBean );
	}

}
