/*
 * Copies an accepted new-business case, handed in as transaction records, into the receipt, policy
 * master, rider, extra-premium, beneficiary, dependent, payer, address and customer tables through
 * PolicyData, BillingCollectionData and the branch and underwriting centers. updateMaster is the
 * entry point. It branches on the plan kind and runs the receipt step first; only when that step
 * returns normally does it write the master record, followed by the address and beneficiary
 * records, which read the master back. Each call resets the shared result vector and seq counter,
 * and every step appends String[] rows holding a sequence number, a table tag and an outcome. The
 * fromUpdateTransaction flag chooses between a first load, which generates names, addresses and
 * AML status, and a rerun, which keeps IDs and payment fields from the stored master row.
 */
package rte.bl.underwrite.master;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbriderBean;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.GioseqBean;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.AddressRecord;
import layout.bean.mstperson.BeneficiaryBean;
import layout.bean.mstperson.BeneficiaryRecord;
import layout.bean.mstperson.CustomerBean;
import layout.bean.mstperson.CustomerRecord;
import layout.bean.mstperson.EmployerBean;
import layout.bean.mstperson.EmployerRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PayerBean;
import layout.bean.mstperson.PayerRecord;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.bean.mstpolicy.DependentBean;
import layout.bean.mstpolicy.DependentRecord;
import layout.bean.mstpolicy.ExtrapremiumBean;
import layout.bean.mstpolicy.ExtrapremiumRecord;
import layout.bean.mstpolicy.GuardianBean;
import layout.bean.mstpolicy.GuardianRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.IndriderBean;
import layout.bean.mstpolicy.IndriderRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.RiderBean;
import layout.bean.mstpolicy.RiderRecord;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;
import layout.bean.receipt.PremforunwBean;
import layout.bean.receipt.PremforunwRecord;
import layout.bean.receipt.RpriderBean;
import layout.bean.receipt.RpriderRecord;
import layout.bean.srvservice.LifefitpolicyBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectGioseqCunderwrite;
import rte.bl.underwrite.servicerequest.external.BillingCollectionService;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.service.lifefit.LifefitPOS;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.CalAppPremium;
import utility.underwrite.CheckCondition;
import utility.underwrite.ClientApp;
import utility.underwrite.tempfile.TmpRider;

/**
 * Class นี้ใช้ สำหรับ update ข้อมูลจาก File ** TRANSACTION ** และ File ในการรับงาน NB
 */
public class UpdateFromTransaction {

    String accdate;

    /**
     * True when the case is reprocessed against master rows that already exist. The master
     * updaters then copy name and address IDs, rpNo and payment fields from the stored row, delete
     * it and insert a rebuilt one. When false, new name and address IDs are generated and the AML
     * status is computed.
     */
    boolean fromUpdateTransaction = false;
    /**
     * Used through generate(record, kind, sex). Element [1] of its result is stored as the nameID
     * of the policy master or dependent row.
     */
    GetNewPerson ncp;

    /**
     * Supplies address IDs on first loads through getID and writes phone entries through doPhone.
     */
    GetAddressID aid;

    /**
     * Called once per industrial receipt run, after the irctrl rows have been inserted.
     */
    Discount disc;

    /**
     * Data-access helpers created once in the constructor and shared by every method. All their
     * writes receive the user field.
     */
    private PolicyData pcData;
    private BillingCollectionData bcData;
    private CbranchCenter cbCenter;
    private CunderwriteCenter cuCenter;
    private SelectGioseqCunderwrite selGio;

    /**
     * Passed to every insert, update and delete call, so each write runs under the same UserInfo.
     */
    private UserInfo user;

    /**
     * Public outcome log that the caller reads after updateMaster returns. Each element is a
     * String[] of sequence number, table tag and message. updateMaster replaces it with a fresh
     * Vector, so rows from an earlier case are dropped.
     */
    public Vector result = new Vector();
    /**
     * Running number placed in the first slot of result rows. Most steps increment it before
     * adding a row. updateIndMaster's "indmast" row and updateAddress's rows use the current value
     * without incrementing, so several rows can share one number.
     */
    int seq;

    /**
     * Delegates to the two-argument constructor with the UserInfo from UserInfo.getInstance(), so
     * all writes run under that user.
     */
    public UpdateFromTransaction( boolean fromUpdateTransaction ) throws Exception {
        this( UserInfo.getInstance(), fromUpdateTransaction );
    }

    /**
     * Builds every helper up front. GetNewPerson, GetAddressID and Discount receive the same
     * UserInfo that is later passed to the writes made here.
     */
    public UpdateFromTransaction( UserInfo ui, boolean fromUpdateTransaction ) throws Exception {

        System.out.println( "--- UpdateFromTransaction : EDM Ver..." );
        System.out.println( "--- fromUpdateTransaction = " + fromUpdateTransaction );
        user = ui;

        this.fromUpdateTransaction = fromUpdateTransaction;
        ncp = new GetNewPerson( ui );
        aid = new GetAddressID( ui );
        disc = new Discount( ui );

        pcData = new PolicyData();
        bcData = new BillingCollectionData();
        cbCenter = new CbranchCenter();
        cuCenter = new CunderwriteCenter();
        selGio = new SelectGioseqCunderwrite();

    }

    /**
     * recV is positional. For pt 'I': [0] policy type, [1] holder record, [2] beneficiaries, [3]
     * addresses, [4] side records for phones, [5] person records and [6] organization records for
     * beneficiaries. Otherwise: [2] riders, [3] fund record, [4] beneficiaries, [5] addresses, [6]
     * agreement records carrying rider types and extras, [7] payers, [8] records used both for
     * premium calculation and as dependents, [9] address side records, [10] persons and [11]
     * organizations, which serve both payers and beneficiaries.
     */
    public void updateMaster( char pt, Vector recV ) {
        // param stays empty. It only fills the middle slot of the two error rows below.
        String param = "";

        // Reset for each case, so result holds only this case's rows.
        result = new Vector();
        seq = 0;
        String polType;
        Record holRec, funRec;
        Vector pRec;

        if( pt == 'I' ) {
            polType = (String)recV.elementAt( 0 );
            holRec = (Record)recV.elementAt( 1 );
            // Plans that PlanType.isBankMRTA accepts are skipped entirely, which leaves result
            // empty for this call.
            if( PlanType.isBankMRTA(holRec.get("planCode")) ) {
                return;
            }
            // The receipt step runs before the master step. If it throws, one error row is added
            // and the method returns, so indmast, address and beneficiary are left untouched for
            // this case.
            try {
                System.out.println( "Before UpdateReceipt" );
                updateIndReceipt( holRec );
                System.out.println( "After  UpdateReceipt" );
            } catch( Exception ee ) {
                seq++;
                result.addElement( new String[] { M.itoc( seq ), param,
                    "Error in UpdateReceipt : " + ee.getMessage() } );
                ee.printStackTrace();
                return;
            }
            // updateIndMaster adds its "indmast" row without incrementing seq itself, so this
            // increment numbers that row.
            seq++;
            System.out.println( "update indmast" );
            updateIndMaster( polType, holRec );

            System.out.println( "update ind address" );
            // Runs after updateIndMaster because, on reruns, the address IDs are read back from
            // the indmast row that was just written.
            updateAddress( "I", holRec, (Vector)recV.elementAt( 3 ), (Vector)recV.elementAt( 4 ) );

            System.out.println( "update ind beneficiary" );
            // Beneficiary records come from [2]. [5] and [6] supply the person and organization
            // records that are matched to them by sequence.
            updateBeneficiary( holRec, (Vector)recV.elementAt( 2 ), (Vector)recV.elementAt( 5 ), (Vector)recV
                .elementAt( 6 ) );

        } else {
            polType = (String)recV.elementAt( 0 );
            holRec = (Record)recV.elementAt( 1 );
            // Same exclusion as in the industrial branch, checked before any receipt or master
            // write.
            if( PlanType.isBankMRTA( holRec.get( "planCode" ) ) ) {
                return;
            }
            System.out.println( "hpol = " + holRec.get( "policyNo" ) + " "
                + holRec.get( "applicationNo" ) + " " + holRec.get( "planCode" ) + " "
                + holRec.get( "firstName" ) + " " + holRec.get( "lastName" ) + " "
                + holRec.get( "totalPrem" ) );
            try {
                System.out.println( "before Receipt firstPay -- >" + holRec.get( "firstPay" ) );
                // funRec is assigned only here, inline. updateOrdMaster reuses it below as the
                // guardian source, so this assignment must stay ahead of that call. If an
                // exception is thrown, one error row is recorded and the case stops before any
                // master write.
                updateOrdReceipt( holRec, funRec = (Record)recV.elementAt( 3 ),
                    (Vector)recV.elementAt( 2 ), (Vector)recV.elementAt( 8 ),
                    (Vector)recV.elementAt( 6 ) );
                System.out.println( "After UpdateReceipt firstPay -- >" + holRec.get( "firstPay" ) );
            } catch( Exception ee ) {
                seq++;
                result.addElement( new String[] { M.itoc( seq ), param,
                    "Error in Update Ord Receipt : " + ee.getMessage() } );
                ee.printStackTrace();
                return;
            }
            System.out.println( "updateOrdMaster" );
            pRec = new Vector();
            // When [7] is not a Vector, an empty one is passed instead. updateOrdMaster then still
            // deletes the stored payer (and the employer for PA plans) but inserts none.
            if( recV.elementAt( 7 ) instanceof Vector ) {
                pRec = (Vector)recV.elementAt( 7 );
            }
            // Must follow the receipt step. On reruns updateOrdReceipt rewrites the ordmast
            // payPeriod and dueDate, and updateOrdMaster reads those back from the stored row and
            // keeps them unless its rpNo contains 'B' or 'C'.
            updateOrdMaster( polType, holRec, (Vector)recV.elementAt( 2 ), funRec, (Vector)recV
                .elementAt( 6 ), pRec, (Vector)recV.elementAt( 5 ), (Vector)recV.elementAt( 9 ),
                (Vector)recV.elementAt( 10 ), (Vector)recV.elementAt( 11 ) );
            System.out.println( "UpdateAddress" );
            // Runs after the ordmast row exists, because the address IDs are written into that
            // row.
            updateAddress( "O", holRec, (Vector)recV.elementAt( 5 ), (Vector)recV.elementAt( 9 ) );

            System.out.println( "UpdateBenefit" );
            updateBeneficiary( holRec, (Vector)recV.elementAt( 4 ), (Vector)recV.elementAt( 10 ),
                (Vector)recV.elementAt( 11 ) );
            System.out.println( "updateDependent" );
            // Dependents come from [8], the same vector that was handed to the premium calculator
            // as argRec.
            updateDependent( holRec, (Vector)recV.elementAt( 8 ) );
            System.out.println( "Finish From UpdateFromTransaction" );

            // Life Fit
            if( PlanType.isLifeFit( holRec.get( "planCode" ) ) ) {
                // LifeFit plans get two extra steps. Any exception in them is only logged, so no
                // result row reports their outcome.
                System.out.println( "LIFE FIT" );
                try {

                    DateInfo.sysDate().substring( 0, 6 );
                    // 1.Update Tempolicy No

                    BillingCollectionService service = new BillingCollectionService();
                    // The first four characters of rpNo are dropped, and the remainder is the
                    // prefix used for the orctrl search.
                    System.out.println( "rpNo : " + holRec.get( "rpNo" ).substring( 4 ) );
                    XTempList payPeriodList = bcData.selectOrctrlStartWithRpNo( holRec.get( "rpNo" )
                        .substring( 4 ) );

                    // updateTempPolicy is called once for every pair of an orctrl row starting
                    // with that prefix and a trpctrl row under the temporary policy number. The
                    // call count is therefore the product of both list sizes: 3 periods and 2
                    // trpctrl rows give 6 calls.
                    for( boolean next = payPeriodList.first(); next; next = payPeriodList.next() ) {
                        System.out.println( ">> " + payPeriodList.get( "rpNo" ) + ":"
                            + payPeriodList.get( "payPeriod" ) );

                        XTempList rpNoList = bcData.selectTrpctrlByPolicyNo( holRec
                            .get( "tempPolicyNo" ) );
                        for( boolean next2 = rpNoList.first(); next2; next2 = rpNoList.next() ) {
                            System.out.println( rpNoList.get( "rpNo" ) + ":"
                                + rpNoList.get( "policyNo" ) );
                            service.updateTempPolicy( user, holRec.get( "tempPolicyNo" ),
                                holRec.get( "policyNo" ), payPeriodList.get( "payPeriod" ), rpNoList
                                    .get( "rpNo" ), payPeriodList.get( "rpNo" ) );
                        }
                    }
                    // 2 Insert Lifefitpolicy
                    System.out.println( "LifefitPOS.insertLifefitPolicy " );

                    // Records the policy with LifeFit status "Y" dated from DateInfo.sysDate(),
                    // keyed to the holder's idNo, with user, department and remark left empty.
                    LifefitpolicyBean lifefitpolicyBean = LifefitpolicyBean.newInstance();
                    lifefitpolicyBean.setPolicyNo( holRec.get( "policyNo" ) );
                    lifefitpolicyBean.setLifefitStatus( "Y" );
                    lifefitpolicyBean.setLifefitStatusDate( DateInfo.sysDate() );
                    lifefitpolicyBean.setReferenceID( holRec.get( "idNo" ) );
                    lifefitpolicyBean.setTransactionDate( DateInfo.sysDate() );
                    lifefitpolicyBean.setUser( "" );
                    lifefitpolicyBean.setDepartment( "" );
                    lifefitpolicyBean.setRemark( "" );
                    LifefitPOS.insertLifefitPolicy( lifefitpolicyBean );

                } catch( Exception ex ) {
                    ex.printStackTrace();
                    System.out.println( "Error Life Fit " + ex.getMessage() );
                }
            }
        }
    } // updateMaster

    // Update NbapplicationStatus
    void updateNBApplicationStatus( String tmpPolicyNo, String policyNo, String polDate ) {

        // Marks the NB application found by temporary policy number with status "M", the issued
        // policy number and the policy date. Every failure is logged and swallowed, so callers get
        // no signal. When no application exists, nothing changes.
        try {
            NbapplicationBean nbaBean =
                    cbCenter.getNbapplicationByTempPolicyNo( user, tmpPolicyNo );
            System.out.println( "-- nbaBean = "
                + ( nbaBean == null ? "null" : nbaBean.getTempPolicyNo() ) );

            if( nbaBean != null ) {

                // The stored bean is copied through a Record, so nbaBean stays unchanged and can
                // be passed as the before-image to updateNbapplication.
                NbapplicationBean newnbaBean =
                        NbapplicationRecord.getNbapplicationBean( NbapplicationRecord
                            .getRecord( nbaBean ) );
                newnbaBean.setApplicationStatus( "M" );
                newnbaBean.setPolicyNo( policyNo );
                newnbaBean.setPolicyDate( polDate );

                try {
                    // A failed status update is only logged. The benefit-rate step below still
                    // runs, because it depends only on the stored application.
                    cbCenter.updateNbapplication( user, nbaBean, newnbaBean );
                    System.out.println( "-- update status : updateNbapplication OK : "
                        + nbaBean.getTempPolicyNo() );
                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out.println( "-- Error : updateNBApplicationStatus : update status : "
                        + nbaBean.getTempPolicyNo() + " : " + e.getMessage() );
                }

                // Only benefit rates "050" and "999" are carried into ordmast. Any other value
                // leaves the "100" that updateOrdMaster writes.
                if( ( nbaBean.getBenefitRate().compareTo( "050" ) == 0 )
                    || ( nbaBean.getBenefitRate().compareTo( "999" ) == 0 ) ) {

                    OrdmastBean ordBean = pcData.getOrdmastByPolicyNo( user, policyNo );
                    System.out.println( "-- ordBean = "
                        + ( ordBean == null ? "null" : ordBean.getPolicyNo() ) );
                    if( ordBean != null ) {

                        // Same copy-then-update pattern as above: ordBean stays as the
                        // before-image for updateOrdmast.
                        OrdmastBean newordBean =
                                OrdmastRecord.getOrdmastBean( OrdmastRecord
                                    .getRecord( ordBean ) );
                        newordBean.setBenefitRate( nbaBean.getBenefitRate() );

                        try {
                            pcData.updateOrdmast( user, ordBean, newordBean );
                            System.out.println( "-- update benefitRate : updateOrdmast OK : "
                                + ordBean.getPolicyNo() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out
                                .println( "-- Error : updateNBApplicationStatus : update benefitRate : "
                                    + policyNo + " : " + e.getMessage() );
                        }
                    }
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : updateNBApplicationStatus : " + e.getMessage() );
        }

    }

    // .UPDATERECEIPT.....
    void updateIndReceipt( Record holRec ) {

        // clear IRCTRL for this policy ...
        clearPreviousReceipt( "i", holRec.get( "policyNo" ), holRec.get( "effectiveDate" ) );

        // Rebuilds the irctrl rows for an industrial policy. It removes rows left from earlier
        // runs, inserts one row per paid period and passes the last receipt number to the discount
        // step. On reruns it also writes the last rpNo and period back to indmast. Outcomes go to
        // result as one "irctrl" row, preceded by an error row when the inner block threw.
        try {
            XTempList xtIrc = bcData.selectIrctrlByPolicyNo( holRec.get( "policyNo" ) );
            System.out.println( "-- xtIrc size = " + xtIrc.recordSize() );
            for( boolean next = xtIrc.first(); next; next = xtIrc.next()) {
                // A row is removed when its rpNo contains 'B' or 'C', or when its first eight
                // characters equal the policy number. The second test matches the rpNo form this
                // method builds from the policy number. A stored rpNo shorter than eight
                // characters makes substring throw, which ends the method through the outer catch.
                int inx = xtIrc.get( "rpNo" ).indexOf( "B" );
                int inxc = xtIrc.get( "rpNo" ).indexOf( "C" );
                boolean geta = ( xtIrc.get( "rpNo" ).substring( 0, 8 ).compareTo(
                    holRec.get( "policyNo" ) ) == 0 );
                if( ( inx >= 0 ) || ( inxc >= 0 ) || ( geta ) ) {
                    try {
                        bcData.deleteIrctrl( user, xtIrc.get( "policyNo" ),
                            xtIrc.get( "payPeriod" ), xtIrc.get( "rpNo" ) );
                        System.out.println( "-- updateIndReceipt : deleteIrctrl OK : "
                            + xtIrc.get( "policyNo" ) + " " + xtIrc.get( "payPeriod" ) + " "
                            + xtIrc.get( "rpNo" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateIndReceipt : delete irctrl : "
                            + xtIrc.get( "policyNo" ) + " " + xtIrc.get( "payPeriod" ) + " "
                            + xtIrc.get( "rpNo" ) + " : " + e.getMessage() );
                    }
                }
            }

            boolean insertOK = false;
            try {
                // Every field is first filled with '0', so fields not set below still hold a
                // defined value.
                Record irrec = IrctrlRecord.getRecord( IrctrlBean.newInstance() );
                irrec.set( '0' );
                irrec.set( "policyNo", holRec.get( "policyNo" ) );
                irrec.set( "effectiveDate", holRec.get( "effectiveDate" ) );
                irrec.set( "payDate", holRec.get( "payDate" ) );
                // Premium is lifePremium from index 5 onward.
                irrec.set( "premium", holRec.get( "lifePremium" ).substring( 5 ) );
                irrec.set( "sysDate", holRec.get( "payDate" ) );
                // New industrial receipts start with current status "P", original status "N" and
                // moneyOk "Y". Their sysDate is copied from payDate.
                irrec.set( "currentStatus", "P" );
                irrec.set( "originalStatus", "N" );
                irrec.set( "time", "0" );
                irrec.set( "gracePeriod", " " );
                irrec.set( "submitBranch", holRec.get( "branch" ) );
                irrec.set( "submitNo", holRec.get( "submitNo" ) );
                irrec.set( "moneyOk", "Y" );
                int i = 0;
                int x = 1;
                String rpn = "";
                String irtemp = "";

                String tempfirstPay = holRec.get( "firstPay" );
                // a numeric docMedical overrides the number of periods to create
                if( ( holRec.get( "docMedical" ).trim().length() > 0 )
                    && ( M.numeric( holRec.get( "docMedical" ) ) ) ) {
                    tempfirstPay = holRec.get( "docMedical" );
                }

                // The counter i starts at 0, so the first row gets findPayperiod(effectiveDate,
                // 0), which is the effective month itself; each later row moves one month on. x
                // runs one ahead of i and numbers the receipts from 1.
                while( i < M.ctoi( tempfirstPay ) ) {
                    irrec.set( "payPeriod", findPayperiod( holRec.get( "effectiveDate" ), M
                        .itoc( i ) ) );
                    // When M.itis accepts the holder rpNo with '0', receipts are keyed by policy
                    // number plus the counter. Otherwise they are keyed by the holder rpNo without
                    // its first four characters plus the counter.
                    if( M.itis( holRec.get( "rpNo" ), '0' ) ) {
                        rpn = irrec.get( "policyNo" ) + M.setlen( M.itoc( x ), 4 );
                    } else {
                        rpn = holRec.get( "rpNo" ).substring( 4 ) + M.setlen( M.itoc( x ), 4 );
                    }
                    irrec.set( "rpNo", rpn );

                    // insertOK reflects only the most recent insert. The "irctrl" row therefore
                    // reports success if the final period was written, even if earlier ones
                    // failed. When no period is created, it stays false.
                    insertOK = false;
                    try {
                        bcData.insertIrctrl( user, IrctrlRecord.getIrctrlBean( irrec ) );
                        System.out.println( "-- updateIndReceipt : insertIrctrl OK : "
                            + irrec.get( "policyNo" ) + " " + irrec.get( "payPeriod" ) + " "
                            + irrec.get( "rpNo" ) );
                        insertOK = true;
                    } catch( Exception e ) {
                        insertOK = false;
                        e.printStackTrace();
                        System.out.println( "-- Error : updateIndReceipt : insert irctrl : "
                            + irrec.get( "policyNo" ) + " " + irrec.get( "payPeriod" ) + " "
                            + irrec.get( "rpNo" ) + " : " + e.getMessage() );
                    }

                    i++;
                    x++;
                    // irtemp and rpn keep the last period and rpNo for the indmast update below.
                    // If the loop never runs, both stay empty.
                    irtemp = irrec.get( "payPeriod" );
                }
                // Receives the first eight characters of the last rpNo. When no row was built,
                // irrec still holds the '0' fill written above.
                disc.updateDiscount( holRec.get( "tempPolicyNo" ), holRec.get( "policyNo" ),
                    irrec.get( "rpNo" ).substring( 0, 8 ), holRec.get( "effectiveDate" ), holRec
                        .get( "firstPay" ) );

                // Only reruns write the receipt position back here. On first loads,
                // updateIndMaster builds rpNo and payPeriod itself.
                if( fromUpdateTransaction ) {
                    IndmastBean indBean =
                            pcData.getIndmastByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- indBean = "
                        + ( indBean == null ? "null" : indBean.getPolicyNo() ) );
                    if( indBean != null ) {
                        IndmastBean newindBean =
                                IndmastRecord.getIndmastBean( IndmastRecord
                                    .getRecord( indBean ) );

                        newindBean.setRpNo( rpn );
                        newindBean.setPayDate( holRec.get( "payDate" ) );
                        newindBean.setPayPeriod( irtemp );
                        try {
                            pcData.updateIndmast( user, indBean, newindBean );
                            System.out.println( "-- update rpNo : updateIndmast OK : "
                                + indBean.getPolicyNo() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateIndReceipt : update rpNo : "
                                + indBean.getPolicyNo() + " : " + e.getMessage() );
                        }
                    }
                }
            } catch( Exception e2 ) {
                // Reached when building or inserting rows throws. The error row is still followed
                // by the "irctrl" outcome row below, which reports the last insertOK value.
                seq++;
                result.addElement( new String[] { M.itoc( seq ), "irctrl", e2.getMessage() } );
                e2.printStackTrace();
            }
            seq++;
            result.addElement( new String[] { M.itoc( seq ), "irctrl",
                insertOK ? "Process Success" : "Process Fail" } );

        } catch( Exception e ) {
            // Reached when the irctrl search fails. Nothing is inserted and no outcome row
            // follows.
            seq++;
            result.addElement( new String[] { M.itoc( seq ), "irctrl", e.getMessage() } );
            e.printStackTrace();
            System.out.println( "-- Error : updateIndreceipt : search irctrl : " + e.getMessage() );
        }

    }

    // clearPreviousreceipt ก่อนการ insert รายการใหม่ ...
    public void clearPreviousReceipt( String status, String policyNo, String effDate ) {

        // Removes receipt rows from per-year tables, starting at the first four characters of
        // effDate and advancing until M.cmps no longer places startYear before the first four
        // characters of DateInfo.sysDate(). The status "I", in either case, selects the irctrl
        // tables; anything else selects orctrl. Only rows whose rpNo contains 'B' or 'C' are
        // deleted. A failed delete is logged and the scan continues.
        try {
            String startYear = effDate.substring( 0, 4 );
            String endYear = DateInfo.sysDate().substring( 0, 4 );

            while( M.cmps( startYear, endYear ) < 0 ) {
                System.out.println( "YEAR - " + startYear );
                XTempList xtRctrl = null;
                if( status.toUpperCase().equals( "I" ) ) {
                    xtRctrl = bcData.selectIrctrlYYYYByPolicyNo( startYear, policyNo );
                } else {
                    xtRctrl = bcData.selectOrctrlYYYYByPolicyNo( startYear, policyNo );
                }

                for( boolean next = xtRctrl.first(); next; next = xtRctrl.next() ) {
                    int inx = xtRctrl.get( "rpNo" ).indexOf( "B" );
                    int inxc = xtRctrl.get( "rpNo" ).indexOf( "C" );
                    System.out.println( "inx ZA = " + inx + " " + inxc );
                    if( ( inx >= 0 ) || ( inxc >= 0 ) ) {
                        try {
                            if( status.toUpperCase().equals( "I" ) ) {
                                bcData.deleteIrctrlYYYY( user, startYear, xtRctrl.get( "rpNo" ) );
                            } else {
                                bcData.deleteOrctrlYYYY( user, startYear, xtRctrl.get( "rpNo" ) );
                            }
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : clearPreviousReceipt : delete "
                                + status + "rctrl" + startYear + " = rpNo "
                                + xtRctrl.get( "rpNo" ) + " : " + e.getMessage() );
                        }
                    }
                }
                // Advancing startYear with M.inc is the only step that moves the loop toward
                // endYear.
                startYear = M.inc( startYear );

            }
        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : clearPreviousReceipt : " + e.getMessage() );
        }
    }

    // ..UpdateOrdReceipt....
    public void updateOrdReceipt( Record holRec, Record fundRec, Vector rider, Vector argRec,
        Vector agrRec ) {

        // Rebuilds the orctrl rows for an ordinary policy. It clears older yearly rows, deletes
        // current rows whose rpNo contains 'B' or 'C', computes per-period premium and extra with
        // CalAppPremium, and inserts one row per paid period net of the premforunw adjustment. On
        // reruns the final period and dueDate go back to ordmast. One "orctrl" outcome row follows
        // unless the initial search fails.
        clearPreviousReceipt( "o", holRec.get( "policyNo" ), holRec.get( "effectiveDate" ) );

        Vector irv = new Vector();
        try {
            XTempList xtOrc = bcData.selectOrctrlByPolicyNo( holRec.get( "policyNo" ) );
            System.out.println( "-- xtOrc size = " + xtOrc.recordSize() );
            for( boolean next = xtOrc.first(); next; next = xtOrc.next()) {

                // Unlike updateIndReceipt, rows are not removed by policy-number prefix. Only rpNo
                // values containing 'B' or 'C' are deleted.
                int inx = xtOrc.get( "rpNo" ).indexOf( "B" );
                int inxc = xtOrc.get( "rpNo" ).indexOf( "C" );
                System.out.println( "inx ZA = " + inx + " " + inxc );
                if( ( inx >= 0 ) || ( inxc >= 0 ) ) {
                    try {
                        bcData.deleteOrctrlByPolicyNo( user, xtOrc.get( "policyNo" ),
                            xtOrc.get( "payPeriod" ), xtOrc.get( "rpNo" ) );
                        System.out.println( "-- updateOrdReceipt : deleteOrctrl OK : "
                            + xtOrc.get( "policyNo" ) + " " + xtOrc.get( "payPeriod" ) + " "
                            + xtOrc.get( "rpNo" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdReceipt : delete orctrl : "
                            + xtOrc.get( "policyNo" ) + " " + xtOrc.get( "payPeriod" ) + " "
                            + xtOrc.get( "rpNo" ) + " : " + e.getMessage() );
                    }
                } else {
                    if( "PBE".indexOf( xtOrc.get( "currentStatus" ) ) < 0 ) {
                        irv.add( new String[] { xtOrc.get( "payPeriod" ), xtOrc.get( "premium" ),
                            xtOrc.get( "extraPrem" ) } );
                    }
                }
            }

            boolean insertOk = false;
            String[] tPrem = null;
            String[] tExt = null;

            System.out.println( holRec == null );
            System.out.println( fundRec == null );
            System.out.println( rider == null );
            System.out.println( agrRec == null );

            try {

                try {
                    // Builds the rider list that CalAppPremium reads. It holds one TmpRider per
                    // input rider, each paired with the agreement record of the same trimmed
                    // riderType or with null, followed by one entry for the life cover.
                    TempFile tmpR = TmpRider.tempfile();
                    Record riRec;
                    Record rirVec;

                    int i = 0;
                    int j;
                    if( rider != null ) {
                        while( i < rider.size() ) {
                            riRec = (Record)rider.elementAt( i );
                            j = 0;
                            rirVec = null;
                            // On a match the break leaves rirVec on that record. Otherwise rirVec
                            // is reset to null, so an unmatched rider is paired with null rather
                            // than with the last record scanned.
                            while( ( agrRec != null ) && ( j < agrRec.size() ) ) {
                                rirVec = (Record)agrRec.elementAt( j );
                                if( riRec.get( "riderType" ).trim().compareTo( rirVec.get( "riderType" ).trim() ) == 0 ) break;
                                else rirVec = null;
                                j++;

                            }
                            TmpRider tmpRider = new TmpRider();
                            tmpRider.setRider( riRec, rirVec );
                            tmpR.insertRecord( tmpRider.copy() );
                            i++;
                        }
                    }
                    rirVec = null;
                    j = 0;
                    // The life entry is paired with the first agreement record whose riderType
                    // matches the fixed two-character code tested through M.match, or with null
                    // when none does.
                    while( ( agrRec != null ) && ( j < agrRec.size() ) ) {
                        rirVec = (Record)agrRec.elementAt( j );
                        if( M.match( 2, M.stou( "\u0e0a\u0e27" ), 0, rirVec.get( "riderType" ), 0 ) ) break;
                        else rirVec = null;
                        j++;
                    }
                    TmpRider lifeRider = new TmpRider();
                    lifeRider.setLife( holRec, rirVec );
                    tmpR.insertRecord( lifeRider.copy() );
                    System.out.println( "===== tmpR = " + tmpR.fileSize() );

                    // getPeriodPremium and getPeriodExtra are indexed by period minus one in the
                    // insert loop below. An exception here is only logged and leaves tPrem and
                    // tExt null.
                    CalAppPremium cp =
                            new CalAppPremium( holRec, fundRec, tmpR.allData(), argRec );
                    tPrem = cp.getPeriodPremium();
                    tExt = cp.getPeriodExtra();

                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out.println( "Err-" + e.getMessage() );
                }

                if( tPrem == null ) {
                    System.out.println( "Cannot find premium !!!" );
                }

                // Every field is filled with '0' before the shared receipt fields are set. Only
                // rpNo, payPeriod, premium and extraPrem change inside the loop.
                Record trrec = OrctrlRecord.getRecord( OrctrlBean.newInstance() );
                trrec.set( '0' );
                trrec.set( "policyNo", holRec.get( "policyNo" ) );
                trrec.set( "effectiveDate", holRec.get( "effectiveDate" ) );
                trrec.set( "payDate", holRec.get( "payDate" ) );

                // Plans accepted by PlanType.isOICPlan get the status pair E/X instead of P/N.
                if( PlanType.isOICPlan( holRec.get( "planCode" ) ) ) {
                    trrec.set( "currentStatus", "E" );
                    trrec.set( "originalStatus", "X" );
                } else {
                    trrec.set( "currentStatus", "P" );
                    trrec.set( "originalStatus", "N" );
                }

                trrec.set( "mode", holRec.get( "mode" ) );
                trrec.set( "time", "0" );
                trrec.set( "gracePeriod", " " );
                // sysDate is copied from payDate, so the receipt's system date is the payment
                // date.
                trrec.set( "sysDate", trrec.get( "payDate" ) );
                trrec.set( "submitNo", holRec.get( "submitNo" ) );
                trrec.set( "submitBranch", holRec.get( "branch" ) );
                trrec.set( "moneyOk", "Y" );

                int i = 1;

                System.out.println( "firstPay = " + holRec.get( "firstPay" ) );

                String tempfirstPay = holRec.get( "firstPay" );
                // a numeric docMedical overrides the number of periods to create
                if( ( holRec.get( "docMedical" ).trim().length() > 0 )
                    && ( M.numeric( holRec.get( "docMedical" ) ) ) ) {
                    tempfirstPay = holRec.get( "docMedical" );
                }

                String tmpPayperiod = "";

                // Payments are numbered from 1 here, unlike updateIndReceipt, because getPayPeriod
                // counts payments rather than month offsets. With mode 12, payment 13 rolls over
                // into year 2, period 1.
                while( i <= M.ctoi( tempfirstPay ) ) {
                    tmpPayperiod = getPayPeriod( holRec.get( "mode" ), M.setlen( M.itoc( i ), 3 ) );

                    // Looked up on every pass using the policy number. The result cannot change
                    // inside the loop.
                    String[] branchAndBankCode = this.getBranchAndBankCode( holRec.get( "policyNo" ) );
                    // For the two branch and parent code pairs in BankAssure, an 11-character
                    // holder rpNo gets one more character derived from the period. That character
                    // is index 3 of a four-character period, or 1 otherwise, passed through
                    // Integer.parseInt and M.setlen; for example, period "0103" parses to 3. An
                    // rpNo of any other length is stored trimmed, so every period gets the same
                    // rpNo.
                    if( ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_KTC_TMK ) ) && ( branchAndBankCode[1]
                        .equals( BankAssure.KTC_TMK ) ) )
                        || ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_AEON_TMK ) ) && (
                            branchAndBankCode[1].equals( BankAssure.AEON_TMK ) ) ) ) {
                        System.out.println( "#1 setting ordmast rpNo CF !!" );
                        trrec
                            .set( "rpNo", ( holRec.get( "rpNo" ).trim().length() == 11 ) ? holRec.get(
                                "rpNo" ).trim()
                                + M.setlen( ( Integer.parseInt( tmpPayperiod.trim().length() == 4 ? tmpPayperiod
                                    .substring( 3 ) : "1" ) )
                                    + "", 1 ) : holRec.get( "rpNo" ).trim() );
                    } else {
                        // All other channels key each receipt by the holder rpNo without its first
                        // four characters, followed by the period string.
                        trrec.set( "rpNo", holRec.get( "rpNo" ).substring( 4 ) + tmpPayperiod );
                    }

                    trrec.set( "payPeriod", tmpPayperiod );
                    // The same adjustment is fetched on every pass. getPostAdjust has already
                    // divided it by firstPay, so each period bears the same share.
                    String[] uv1 = getPostAdjust( "O", holRec.get( "policyNo" ), holRec
                        .get( "firstPay" ) );
                    System.out.println( "PremiumAtPeriod - " + holRec.get( "policyNo" ) + " "
                        + tPrem[i - 1] + " " + uv1[0] + " " + uv1[1] );
                    System.out.println( "-- totalPrem = " + holRec.get( "totalPrem" ) );
                    // premium is the M.subnum of the period premium and the M.addnum of both
                    // adjustments. extraPrem is the M.subnum of the period extra and only the
                    // extra adjustment.
                    String sumVP = M.addnum( uv1[0], uv1[1] );
                    trrec.set( "premium", M.setlen( M.subnum( tPrem[i - 1], sumVP ), 9 ) );
                    trrec.set( "extraPrem", M.setlen( M.subnum( tExt[i - 1], uv1[1] ), 8 ) );

                    System.out.println( "pd = " + trrec.get( "payPeriod" ) + " "
                        + trrec.get( "premium" ) + " " + trrec.get( "extraPrem" ) );

                    // As in updateIndReceipt, only the last insert decides the reported outcome.
                    insertOk = false;
                    try {
                        bcData.insertOrctrl( user, OrctrlRecord.getOrctrlBean( trrec ) );
                        System.out.println( "-- updateOrdReceipt : insertOrctrl OK : "
                            + trrec.get( "policyNo" ) + " " + trrec.get( "payPeriod" ) + " "
                            + trrec.get( "rpNo" ) );
                        insertOk = true;
                    } catch( Exception q ) {
                        insertOk = false;
                        q.printStackTrace();
                        System.out.println( "-- Error : updateOrdReceipt : insert orctrl : "
                            + trrec.get( "policyNo" ) + " " + trrec.get( "payPeriod" ) + " "
                            + trrec.get( "rpNo" ) + " : " + q.getMessage() );
                    }
                    i++;
                }
                // On reruns, ordmast gets the last generated period. The exception is when
                // docMedical is non-blank and firstPay exceeds it; then the period comes from the
                // full firstPay. For example, with mode 12, firstPay 5 and docMedical 2, the loop
                // writes two periods, but ordmast is given the fifth payment's period.
                if( fromUpdateTransaction ) {
                    OrdmastBean ordBean =
                            pcData.getOrdmastByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- ordBean = "
                        + ( ordBean == null ? "null" : ordBean.getPolicyNo() ) );
                    if( ordBean != null ) {

                        String finalPayPeriod = tmpPayperiod;
                        if( ( holRec.get( "docMedical" ).trim().length() > 0 )
                            && ( M.ctoi( holRec.get( "firstPay" ) ) > M.ctoi( holRec
                                .get( "docMedical" ) ) ) ) {

                            String add_tempPayperiod =
                                    getPayPeriod( holRec.get( "mode" ), holRec.get( "firstPay" ) );
                            finalPayPeriod = add_tempPayperiod;

                        }

                        OrdmastBean newordBean =
                                OrdmastRecord.getOrdmastBean( OrdmastRecord
                                    .getRecord( ordBean ) );
                        newordBean.setPayPeriod( finalPayPeriod );
                        newordBean.setDueDate( holRec.get( "dueDate" ) );
                        try {
                            pcData.updateOrdmast( user, ordBean, newordBean );
                            System.out.println( "-- update payPeriod : updateOrdmast OK : "
                                + ordBean.getPolicyNo() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out
                                .println( "-- Error : updateOrdReceipt : update payPeriod : "
                                    + ordBean.getPolicyNo() + " : " + e.getMessage() );
                        }
                    }
                }
            }

            catch( Exception e ) {
                // Catches any failure while building or inserting rows. The "orctrl" outcome row
                // below is still added.
                seq++;
                result.addElement( new String[] { M.itoc( seq ), "orctrl", e.getMessage() } );
                e.printStackTrace();
                System.out.println( "Module insert receipt - " + e.getMessage() );
            }
            seq++;
            result.addElement( new String[] { M.itoc( seq ), "orctrl",
                insertOk ? "Process Success" : "Process Fail" } );

        } catch( Exception e ) {
            // Reached when the orctrl search fails. Nothing is inserted and no outcome row
            // follows.
            seq++;
            result.addElement( new String[] { M.itoc( seq ), "orctrl", e.getMessage() } );
            e.printStackTrace();
            System.out.println( "-- Error : updateOndreceipt : search orctrl : " + e.getMessage() );
        }

    } // updateOrdreceipt

    // sums premium and extra from premforunw, each divided by firstPay
    String[] getPostAdjust( String polType, String polNo, String firstPay ) {

        // Returns premium and extra adjustments from the policy's premforunw rows, each passed
        // through M.divide with firstPay. A row whose seqNo starts with '1' begins with a
        // 9-character premium and a 6-character extra, followed by entries; other rows hold only
        // entries. With no rows, both sums keep their "0" start. On an exception, the values
        // gathered so far are returned.
        String[] msp = { "0", "0" };

        System.out.println( "POLICYTYPE = " + polType + " " + polNo );

        try {
            String tmpStr = "";

            XTempList xtPfu = bcData.selectPremforunwByPolicyNo( polType, polNo );
            System.out.println( "-- xtPfu size = " + xtPfu.recordSize() );
            for( boolean next = xtPfu.first(); next; next = xtPfu.next()) {
                // Header row layout: characters 0–8 are premium, 9–14 are extra, and the rest are
                // 18-character entries.
                if( ( xtPfu.get( "seqNo" ).charAt( 0 ) == '1' ) ) {
                    msp[0] = M.addnum( msp[0], xtPfu.get( "riderText" ).substring( 0, 9 ) );
                    msp[1] = M.addnum( msp[1], xtPfu.get( "riderText" ).substring( 9, 15 ) );
                    tmpStr = xtPfu.get( "riderText" ).substring( 15 );
                } else tmpStr = xtPfu.get( "riderText" ).trim();
                // Only whole entries count. A 40-character remainder gives 40 / 18 = 2 entries,
                // and the last 4 characters are ignored.
                int tempNum = tmpStr.trim().length() / 18;
                for( int x = 0; x < tempNum; x++ ) {
                    // Entry x starts at x*18 with 3 leading characters that are skipped. For x =
                    // 1, premium is characters 21–29 and extra is characters 30–35.
                    msp[0] =
                            M.addnum( msp[0], tmpStr.substring( 3 + ( x * 18 ), 3 + ( x * 18 ) + 9 ) );
                    msp[1] =
                            M.addnum( msp[1], tmpStr.substring( 3 + ( x * 18 ) + 9,
                                3 + ( x * 18 ) + 15 ) );
                }
            }
            msp[0] = M.divide( msp[0], firstPay, 0 );
            msp[1] = M.divide( msp[1], firstPay, 0 );
            System.out.println( "pm = " + msp[0] + " " + msp[1] );

        } catch( Exception ee ) {
            ee.printStackTrace();
            System.out.println( "-- Error : getPostAdjust : " + ee.getMessage() );
        }
        return msp;

    }

    /**
     * Rider entries are String[] with the period in [0], the rider type in [1] and two value parts
     * in [2] and [3]. Returns [2]+[3] of the first entry that RiderType.isLife accepts, or
     * M.clears('0', 15) when none does.
     */
    String getLife( Vector rider ) {

        String tmp = "";

        for( int i = 0; i < rider.size(); i++ ) {
            tmp = ( (String[])rider.elementAt( i ) )[1];
            if( RiderType.isLife( tmp ) ) return ( (String[])rider.elementAt( i ) )[2]
                + ( (String[])rider.elementAt( i ) )[3];
        }

        return M.clears( '0', 15 );

    } // getLife

    /**
     * Writes rprider text rows, one per paid period. Each text is the life part from getLife
     * followed by the type and both value parts of every non-life rider tagged for that period.
     * Insert failures are only logged. Any other exception adds an "orctrl" error row and stops
     * the remaining periods.
     */
    public void insertOrdReceipt( Vector rider, Record holRec, boolean UW ) {
        try {

            int firstPay = M.ctoi( holRec.get( "firstPay" ) );

            String[] m = new String[firstPay];
            for( int i = 0; i < m.length; i++ )
                m[i] = "";

            String[] sv;
            String temp;

            for( int i = 0; i < firstPay; i++ ) {

                // getPayPeriod is called with i + 1, so periods are numbered from 1, as in
                // updateOrdReceipt.
                temp = getPayPeriod( holRec.get( "mode" ), M.itoc( i + 1 ) );

                // ':' separates the period from the text for the split below, so rider text must
                // not itself contain ':'.
                m[i] = temp + ":" + getLife( rider );

                for( int j = 0; j < rider.size(); j++ ) {

                    sv = (String[])rider.elementAt( j );
                    // Only the characters after the first two of the period are compared with the
                    // rider's tag. With mode 12 and 15 payments, a rider tagged 3 matches both the
                    // third period of year 1 and the third period of year 2.
                    if( M.ctoi( temp.substring( 2 ) ) == M.ctoi( sv[0] ) ) {
                        // A two-character rider type is padded to three characters, and the
                        // padding is written into the shared array itself, so later periods see
                        // the padded value.
                        if( sv[1].length() == 2 ) sv[1] = sv[1] + " ";
                        if( !RiderType.isLife( sv[1] ) ) m[i] += sv[1] + sv[2] + sv[3];
                    }
                }
            }

            Record ir;

            for( int i = 0; i < m.length; i++ ) {

                sv = m[i].split( ":" );
                ir = RpriderRecord.getRecord( RpriderBean.newInstance() );
                // Each text row is keyed by the holder rpNo without its first four characters,
                // followed by the period.
                ir.set( "rpNo", holRec.get( "rpNo" ).substring( 4 ) + sv[0] );
                temp = "1";

                // A text longer than 123 characters after trimming is split into two rows. Row
                // seqNo "1" holds the first 123 characters, and the next seqNo holds M.clears('0',
                // 9) followed by the rest.
                if( sv[1].trim().length() > 123 ) {
                    ir.set( "seqNo", temp );
                    ir.set( "riderText", sv[1].substring( 0, 123 ) );
                    try {
                        bcData.insertRprider( user, RpriderRecord.getRpriderBean( ir ) );
                        System.out.println( "-- updateOrdReceipt : insertRprider OK : "
                            + ir.get( "rpNo" ) + " " + ir.get( "seqNo" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdReceipt : insert rprider : "
                            + ir.get( "rpNo" ) + " " + ir.get( "seqNo" ) + " : " + e.getMessage() );
                    }

                    ir.set( "seqNo", M.inc( temp ) );
                    ir.set( "riderText", M.clears( '0', 9 ) + sv[1].substring( 123 ) );
                    try {
                        bcData.insertRprider( user, RpriderRecord.getRpriderBean( ir ) );
                        System.out.println( "-- updateOrdReceipt : insertRprider OK : "
                            + ir.get( "rpNo" ) + " " + ir.get( "seqNo" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdReceipt : insert rprider : "
                            + ir.get( "rpNo" ) + " " + ir.get( "seqNo" ) + " : " + e.getMessage() );
                    }
                } else {
                    ir.set( "seqNo", temp );
                    ir.set( "riderText", sv[1] );
                    try {
                        bcData.insertRprider( user, RpriderRecord.getRpriderBean( ir ) );
                        System.out.println( "-- updateOrdReceipt : insertRprider OK : "
                            + ir.get( "rpNo" ) + " " + ir.get( "seqNo" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdReceipt : insert rprider : "
                            + ir.get( "rpNo" ) + " " + ir.get( "seqNo" ) + " : " + e.getMessage() );
                    }
                }
            }

        } catch( Exception e ) {
            seq++;
            result.addElement( new String[] { M.itoc( seq ), "orctrl", e.getMessage() } );
            e.printStackTrace();
        }
    }

    private String sumUnit( String s, String plan ) {
        if( PlanType.isThanaPitak( plan ) ) return M.rshift( s, 4, '0' );
        return M.rshift( s, 3, '0' );
    }

    /**
     * Replaces the policy's extrapremium rows. It deletes all stored rows, then writes a starting
     * row for each agreement record whose rider type is life or already exists in the rider table,
     * plus a follow-on row from the NB rider when that rider qualifies. It must run after the
     * riders are reinserted, because the rider lookup gates each record. Failures are only logged.
     */
    void insertExtrapremium( Vector eV, Record holRec ) {
        try {
            System.out.println( "extra - " + eV.size() );
            XTempList xtExt = pcData.selectExtrapremiumByPolicyNo( holRec.get( "policyNo" ) );
            System.out.println( "-- xtExt size = " + xtExt.recordSize() );
            for( boolean next = xtExt.first(); next; next = xtExt.next()) {
                try {
                    pcData.deleteExtrapremium( user, xtExt.get( "policyNo" ), xtExt
                        .get( "extraType" ), xtExt.get( "startYear" ) );
                    System.out.println( "-- deleteExtrapremium OK : " + xtExt.get( "policyNo" )
                        + " " + xtExt.get( "extraType" ) + " " + xtExt.get( "startYear" ) );
                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out
                        .println( "-- Error : insertExtrapremium : delete extrapremium : "
                            + xtExt.get( "policyNo" ) + " " + xtExt.get( "extraType" ) + " "
                            + xtExt.get( "startYear" ) + " " + e.getMessage() );
                }
            }

            Record rRec;
            Record extRec;

            // Number of pay years for the plan at the insured age. It is used when a record gives
            // no year count.
            String p = PlanSpec.getPlan( holRec.get( "planCode" ) ).payYear( holRec.get( "insureAge" ) );

            for( int i = 0; i < eV.size(); i++ ) {
                extRec = (Record)eV.elementAt( i );

                RiderBean ridBean =
                        pcData.getRiderByRiderType( user, holRec.get( "policyNo" ), extRec
                            .get( "riderType" ) );
                System.out.println( "-- ridBean = "
                    + ( ridBean == null ? "null" : ( ridBean.getPolicyNo() + " " + ridBean
                        .getRiderType() ) ) );

                // Non-life records are written only when the rider row exists. Other records are
                // skipped without a log line or result row.
                if( ( RiderType.isLife( extRec.get( "riderType" ) ) ) || ( ridBean != null ) ) {
                    System.out.println( "extra - 1" );
                    ExtrapremiumBean extrapremiumBean =
                            pcData.getExtrapremiumByStartYear( user, holRec.get( "policyNo" ),
                                extRec.get( "riderType" ), "01" );
                    System.out.println( "-- extBean = "
                        + ( extrapremiumBean == null ? "null" : extrapremiumBean.getPolicyNo() ) );

                    // Every stored row was deleted above, so this lookup finds a row only when its
                    // delete failed. That row is then updated instead of inserted.
                    if( extrapremiumBean == null ) {
                        rRec = ExtrapremiumRecord.getRecord( ExtrapremiumBean.newInstance() );
                        rRec.set( "policyNo", holRec.get( "policyNo" ) );
                        rRec.set( "extraType", extRec.get( "riderType" ) );
                        rRec.set( "startYear", "01" );

                        System.out.println( "extra - 2" );
                        // When M.itis accepts the year field with '0', plan "TE07" uses the
                        // M.subnum of "60" and insureAge, and other plans use the plan's pay years
                        // through M.setlen.
                        if( M.itis( extRec.get( "year" ), '0' ) ) {
                            if( holRec.get( "planCode" ).compareTo( "TE07" ) == 0 ) {
                                rRec.set( "noOfYear", M.subnum( "60", holRec.get( "insureAge" ) ) );
                            } else {
                                rRec.set( "noOfYear", M.setlen( p, 2 ) );
                            }
                        } else {
                            rRec.set( "noOfYear", extRec.get( "year" ) );
                        }
                        rRec.set( "startDate", holRec.get( "effectiveDate" ) );
                        rRec.set( "extraPremium", extRec.get( "extraPremium" ) );

                        System.out.println( "extra - 3" );
                        rRec.set( "mode", holRec.get( "mode" ) );
                        rRec.set( "emRate", extRec.get( "EmRate" ) );
                        rRec.set( "epFromEM", extRec.get( "EpFromEm" ) );

                        System.out.println( "extra - 4" );
                        rRec.set( "epUnderwrt", extRec.get( "EpUnderwrt" ) );

                        try {
                            pcData.insertExtrapremium( user,
                                ExtrapremiumRecord.getExtrapremiumBean( rRec ) );
                            System.out.println( "-- insertExtrapremium OK : " + rRec.get( "policyNo" )
                                + " " + rRec.get( "extraType" ) + " " + rRec.get( "startYear" ) );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateExtrapremium : "
                                + "insert extrapremium : " + rRec.get( "policyNo" ) + " "
                                + rRec.get( "extraType" ) + " " + rRec.get( "startYear" ) + " : "
                                + e.getMessage() );
                        }

                        NbriderBean nbrBean =
                                cbCenter.getNbriderByContract( user, holRec.get( "tempPolicyNo" ),
                                    extRec.get( "riderType" ) );
                        System.out.println( "-- nbrBean = "
                            + ( nbrBean == null ? "null" : nbrBean.getTempPolicyNo() ) );

                        // A follow-on row is written only when the record gives its own year count
                        // and the NB rider has status 'S' with EU and EM extras that M.itis
                        // rejects. It reuses rRec with startYear set to M.inc of the NB extraYear,
                        // the premium from extraEM, epUnderwrt "0000.0" and noOfYear "99".
                        if( !M.itis( extRec.get( "year" ), '0' ) ) {
                            // get extra from NB
                            if( nbrBean != null ) {
                                if( ( !M.itis( nbrBean.getExtraEU(), '0' ) )
                                    && ( nbrBean.getStatus().charAt( 0 ) == 'S' )
                                    && ( !M.itis( nbrBean.getExtraEM(), '0' ) ) ) {
                                    rRec.set( "extraPremium", nbrBean.getExtraEM() );

                                    rRec.set( "startYear", M.inc( nbrBean.getExtraYear() ) );
                                    rRec.set( "epUnderwrt", "0000.0" );
                                    rRec.set( "noOfYear", "99" );

                                    try {
                                        pcData.insertExtrapremium( user, ExtrapremiumRecord
                                            .getExtrapremiumBean( rRec ) );
                                        System.out.println( "-- insertExtrapremium OK : "
                                            + rRec.get( "policyNo" ) + " " + rRec.get( "extraType" )
                                            + " " + rRec.get( "startYear" ) );
                                    } catch( Exception e ) {
                                        e.printStackTrace();
                                        System.out.println( "-- Error : updateExtrapremium : "
                                            + "insert extrapremium : " + rRec.get( "policyNo" ) + " "
                                            + rRec.get( "extraType" ) + " " + rRec.get( "startYear" )
                                            + " : " + e.getMessage() );
                                    }
                                }
                            }
                        }
                    } else {
                        // The update path keeps the stored startYear and noOfYear and refreshes
                        // only the date, mode and premium fields.
                        ExtrapremiumBean newExtBean =
                                ExtrapremiumRecord.getExtrapremiumBean( ExtrapremiumRecord
                                    .getRecord( extrapremiumBean ) );
                        newExtBean.setStartDate( holRec.get( "effectiveDate" ) );
                        newExtBean.setExtraPremium( extRec.get( "extraPremium" ) );
                        newExtBean.setEmRate( extRec.get( "EmRate" ) );
                        newExtBean.setMode( holRec.get( "mode" ) );
                        newExtBean.setEpFromEM( extRec.get( "EpFromEm" ) );
                        newExtBean.setEpUnderwrt( extRec.get( "EpUnderwrt" ) );
                        try {
                            pcData.updateExtrapremium( user, extrapremiumBean, newExtBean );
                            System.out.println( "-- updateExtrapremium OK : "
                                + extrapremiumBean.getPolicyNo() + " "
                                + extrapremiumBean.getExtraType() + " "
                                + extrapremiumBean.getStartYear() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateExtrapremium : update extrapremium : "
                                + extrapremiumBean.getPolicyNo() + " "
                                + extrapremiumBean.getExtraType() + " "
                                + extrapremiumBean.getStartYear() + " : " + e.getMessage() );
                        }
                    }

                }
            } // for

        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : insertExtrapremium : " + e.getMessage() );
        }
    }

    private String truncate( String s ) {
        System.out.println( "trunc " + s );
        int x = s.indexOf( "." );
        if( x < 0 ) return s;
        return M.rshift( s, s.length() - x, '0' );
    }

    /**
     * Replaces the dependents of an ordinary policy. An empty vector returns at once and keeps the
     * stored dependents. On reruns all stored rows are deleted first; first loads only insert.
     * Records with status 'T' are skipped.
     */
    void updateDependent( Record holRec, Vector dV ) {
        try {
            Record dRec;
            Record depRec;

            if( dV.isEmpty() ) return;

            if( fromUpdateTransaction ) {
                XTempList xtDep = pcData.selectDependentByPolicyNo( holRec.get( "policyNo" ) );
                System.out.println( "-- xtDep size = " + xtDep.recordSize() );
                for( boolean next = xtDep.first(); next; next = xtDep.next()) {
                    try {
                        pcData.deleteDependent( user, xtDep.get( "policyNo" ), xtDep
                            .get( "dependentType" ), xtDep.get( "sequence" ) );
                        System.out.println( "-- deleteDependent OK : " + xtDep.get( "policyNo" )
                            + " " + xtDep.get( "dependentType" ) + " " + xtDep.get( "sequence" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateDependent : delete dependent : "
                            + xtDep.get( "policyNo" ) + " " + xtDep.get( "dependentType" ) + " "
                            + xtDep.get( "sequence" ) + " " + e.getMessage() );
                    }
                }
            }
            for( int i = 0; i < dV.size(); i++ ) {
                dRec = (Record)dV.elementAt( i );

                if( dRec.get( "status" ).charAt( 0 ) == 'T' ) continue;

                depRec = DependentRecord.getRecord( DependentBean.newInstance() );
                // Every field starts blank before the keys are set.
                depRec.set( ' ' );
                depRec.set( "policyNo", holRec.get( "policyNo" ) );
                depRec.set( "dependentType", dRec.get( "type" ) );
                depRec.set( "sequence", dRec.get( "sequence" ) );

                // Gen Name ---------------------------------

                String[] preNameID = null;

                try {
                    // Kind "D" requests a dependent name record. Element [1] of the result becomes
                    // the nameID.
                    preNameID = ncp.generate( dRec, "D", dRec.get( "sex" ) );
                } catch( Exception ee ) {
                    ee.printStackTrace();
                    System.out.println( "exception " + ee.getMessage() );

                }

                // If generate threw, preNameID is null and the exception raised here goes to the
                // outer catch, so the remaining dependents are not inserted.
                depRec.set( "nameID", preNameID[1] );

                depRec.set( "age", dRec.get( "age" ) );

                depRec.set( "status", dRec.get( "status" ) );
                // Status date and start date are both the policy's effective date.
                depRec.set( "statusDate", holRec.get( "effectiveDate" ) );
                depRec.set( "startDate", holRec.get( "effectiveDate" ) );

                try {
                    pcData.insertDependent( user, DependentRecord.getDependentBean( depRec ) );
                    System.out.println( "-- insertDependent OK : " + depRec.get( "policyNo" ) + " "
                        + depRec.get( "dependentType" ) + " " + depRec.get( "sequence" ) );
                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out.println( "-- Error : updateDependent: insert dependent : "
                        + depRec.get( "policyNo" ) + " " + depRec.get( "dependentType" ) + " "
                        + depRec.get( "sequence" ) + " : " + e.getMessage() );
                }

            } // for
        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : updateDependent : " + e.getMessage() );
        }
    }

    /**
     * Rebuilds an ordinary policy's master data in a fixed order: riders, extra premium, the
     * ordmast row, NB application status, name, GIO sequence, payer or employer, and guardian.
     * Later steps depend on earlier ones: extra premium checks the new rider rows, and the name
     * step reads the new ordmast row. Each step adds its own result row. An exception that escapes
     * a step ends the remaining steps with only a log line.
     */
    void updateOrdMaster( String polType, Record holRec, Vector riderVec, Record funRec,
        Vector agrRec, Vector payer, Vector addr, Vector sadd, Vector sproVec, Vector corVec ) {
        try {
            boolean fileOK;
            Record riRec;
            Record rirVec;
            Vector irVec;

            System.out.println( "UpdateRider .........." );
            System.out.println( "update Rider =" + fromUpdateTransaction );

            // Every stored rider is deleted before the new set is written, on first loads and
            // reruns alike.
            XTempList xtRid = pcData.selectRiderByPolicyNo( holRec.get( "policyNo" ) );
            System.out.println( "-- xtRid size = " + xtRid.recordSize() );
            for( boolean next = xtRid.first(); next; next = xtRid.next()) {
                try {
                    pcData.deleteRider( user, xtRid.get( "policyNo" ), xtRid.get( "riderType" ) );
                    System.out
                        .println( "-- deleteRider OK : " + xtRid.get( "policyNo" ) + " "
                            + xtRid.get( "riderType" ) );
                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out.println( "-- Error : updateOrdMaster : delete rider : "
                        + xtRid.get( "policyNo" ) + " " + xtRid.get( "riderType" ) + " : "
                        + e.getMessage() );
                }
            }

            // OIC plans get a fixed rider set. "TE11" uses the six-entry table, and every other
            // OIC plan uses the four-entry table.
            if( PlanType.isOICPlan( holRec.get( "planCode" ) ) ) {
                String[][] fndRider = { { "DD", "000100000" }, { "MA", "000050000" },
                    { "MC", "000050000" }, { "FE", "000010000" } };
                String[][] fndRider1 = { { "DD", "000100000" }, { "MA", "000050000" },
                    { "MC", "000050000" }, { "FE", "000005000" }, { "HB1", "000005000" },
                    { "HB", "000000200" } };

                String[][] newfndRider = fndRider;

                if( holRec.get( "planCode" ).compareTo( "TE11" ) == 0 ) {
                    newfndRider = fndRider1;
                }

                for( int j = 0; j < newfndRider.length; j++ ) {
                    rirVec = RiderRecord.getRecord( RiderBean.newInstance() );
                    rirVec.set( '0' );
                    rirVec.set( "policyNo", holRec.get( "policyNo" ) );
                    rirVec.set( "riderType", newfndRider[j][0] );
                    rirVec.set( "riderSum", newfndRider[j][1] );

                    // Rider FE
                    if( ( j == 3 )
                        && ( ( holRec.get( "planCode" ).compareTo( "TE09" ) == 0 ) || ( holRec.get( "planCode" )
                            .compareTo( "TE10" ) == 0 ) ) ) {
                        rirVec.set( "riderSum", "000005000" );
                    }
                    rirVec.set( "riderStatus", "N" );
                    rirVec.set( "riderStatusDate", holRec.get( "effectiveDate" ) );
                    rirVec.set( "effectiveDate", holRec.get( "effectiveDate" ) );
                    try {
                        pcData.insertRider( user, RiderRecord.getRiderBean( rirVec ) );
                        System.out.println( "-- insertRider OK : " + rirVec.get( "policyNo" ) + " "
                            + rirVec.get( "riderType" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdMaster : insert rider "
                            + rirVec.get( "policyNo" ) + " " + rirVec.get( "riderType" ) + " : "
                            + e.getMessage() );
                    }
                }
            }

            fileOK = false;
            boolean kbRider = false;

            System.out.println( "rider 11 " );

            // fileOK ends as the outcome of the last input rider insert. When no input rider is
            // written, it stays false and the "rider" row reports failure, even if the fixed OIC
            // riders were inserted.
            for( int i = 0; ( riderVec != null ) && ( i < riderVec.size() ); i++ ) {

                riRec = (Record)riderVec.elementAt( i );

                if( riRec == null ) {
                    System.out.println( "rd --null" );
                } else {

                    // Riders with status 'T' or 'C' are not written.
                    if( riRec.get( "status" ).charAt( 0 ) == 'T' ) {
                        continue;
                    } else if( riRec.get( "status" ).charAt( 0 ) == 'C' ) {
                        continue;
                    }

                    // "TN" & Benefit Replacement
                    if( ( holRec.get( "planCode" ).trim().compareTo( "TN" ) == 0 )
                        && ( riRec.get( "riderType" ).trim().compareTo( "MC" ) == 0 ) ) continue;

                    // A rider that RiderType.isKb accepts, with status 'N' or 'S', enables the
                    // guardian step. The flag is set before the insert and stays set even if the
                    // insert fails.
                    if( RiderType.isKb( riRec.get( "riderType" ) )
                        && ( ( riRec.get( "status" ).charAt( 0 ) == 'N' ) || ( riRec
                            .get( "status" ).charAt( 0 ) == 'S' ) ) ) {
                        kbRider = true;
                    }

                    rirVec = RiderRecord.getRecord( RiderBean.newInstance() );
                    rirVec.set( ' ' );
                    rirVec.set( "policyNo", holRec.get( "policyNo" ) );
                    rirVec.set( "riderType", riRec.get( "riderType" ) );

                    rirVec.set( "riderSum", riRec.get( "sum" ) );

                    // A premium that M.ctoi reads as negative is stored as M.clears('0', 9).
                    if( M.ctoi( riRec.get( "premium" ) ) < 0 ) {
                        rirVec.set( "riderPremium", M.clears( '0', 9 ) );
                    } else {
                        rirVec.set( "riderPremium", riRec.get( "premium" ) );
                    }

                    rirVec.set( "riderStatus", riRec.get( "status" ) );
                    rirVec.set( "riderStatusDate", holRec.get( "effectiveDate" ) );
                    rirVec.set( "effectiveDate", holRec.get( "effectiveDate" ) );

                    try {
                        pcData.insertRider( user, RiderRecord.getRiderBean( rirVec ) );
                        System.out.println( "-- insertRider OK : " + rirVec.get( "policyNo" )
                            + " " + rirVec.get( "riderType" ) );
                        fileOK = true;
                    } catch( Exception e ) {
                        fileOK = false;
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdMester : insert rider : "
                            + rirVec.get( "policyNo" ) + " " + rirVec.get( "riderType" ) + " : "
                            + e.getMessage() );
                    }
                }

            }

            System.out.println( "Rier 116" );

            // extraPremium Update
            insertExtrapremium( agrRec, holRec );

            System.out.println( "Rier 117" );

            seq++;
            result.addElement( new String[] { M.itoc( seq ), "rider",
                fileOK ? "Process Success" : "Process Fail" } );

            System.out.println( "Update ordmast" );

            // These start empty in both modes and are filled from the stored row only on reruns.
            String preNameID = ( fromUpdateTransaction ? "" : "" );
            String localNameID = ( fromUpdateTransaction ? "" : "" );
            String lnk = ( fromUpdateTransaction ? "" : "" );
            String rpt = ( fromUpdateTransaction ? "" : "" );
            String payDate = ( fromUpdateTransaction ? "" : "" );
            String payPeriod = ( fromUpdateTransaction ? "" : "" );
            String dueDateTmp = ( fromUpdateTransaction ? "" : "" );
            // Default salesID, used when neither a stored row nor an NB application supplies one.
            String salesID = "0000000000";
            boolean insertOK = false;

            Record oldRec = null;

            OrdmastBean ordBean = pcData.getOrdmastByPolicyNo( user, holRec.get( "policyNo" ) );
            System.out.println( "-- ordBean = "
                + ( ordBean == null ? "null" : ordBean.getPolicyNo() ) );
            // Chooses the write mode. With no stored row, the new row is inserted. On a rerun the
            // stored row is deleted and reinserted; if that delete fails, insertOK stays false and
            // the row is updated instead. On a first load an existing row is updated in place,
            // with ordBean as the before-image.
            if( ordBean != null ) {
                oldRec = OrdmastRecord.getRecord( ordBean );

                // salesID comes from the stored row here. First loads then replace it with the NB
                // application's value when an application exists.
                salesID = ordBean.getSalesID();

                if( fromUpdateTransaction ) {
                    preNameID = ordBean.getNameID();
                    localNameID = ordBean.getContactAddressID();
                    lnk = ordBean.getLocalAddressID();
                    rpt = ordBean.getRpNo();
                    payDate = ordBean.getPayDate();
                    payPeriod = ordBean.getPayPeriod();
                    dueDateTmp = ordBean.getDueDate();
                    try {
                        pcData.deleteOrdmast( user, ordBean.getPolicyNo() );
                        System.out.println( "-- deleteOrdmast OK : " + ordBean.getPolicyNo() );
                        insertOK = true;
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdMaster : deleteOrdmast : "
                            + ordBean.getPolicyNo() + " : " + e.getMessage() );
                    }
                } else {
                    insertOK = false;
                }
            } else {
                insertOK = true;
            }

            if( !fromUpdateTransaction ) {
                NbapplicationBean nbaBean =
                        cbCenter.getNbapplicationByTempPolicyNo( user, holRec.get( "tempPolicyNo" ) );
                System.out.println( "-- nbaBean = "
                    + ( nbaBean == null ? "null" : nbaBean.getTempPolicyNo() ) );
                if( nbaBean != null ) salesID = nbaBean.getSalesID();
            }
            System.out.println( "-- set ordBean_new : salesID = " + salesID );

            Record newRec = OrdmastRecord.getRecord( OrdmastBean.newInstance() );

            // All fields start blank, and any field not set below stays blank.
            newRec.set( ' ' );
            newRec.set( "policyNo", holRec.get( "policyNo" ) );
            newRec.set( "nameID", preNameID );
            newRec.set( "contactAddressID", localNameID );
            newRec.set( "localAddressID", lnk );
            newRec.set( "salesID", salesID );
            newRec.set( "branch", holRec.get( "branch" ) );

            newRec.set( "planCode", holRec.get( "planCode" ) );
            newRec.set( "effectiveDate", holRec.get( "effectiveDate" ) );

            // ------------------------------------------------------------------

            String checkAMLStatus = "";
            // First loads set the AML status. OIC plans always get "I"; other plans get the result
            // of checkAML. A one-character code goes to policyStatus1 with dates from
            // M.clears('0', 8). A two-character code such as "N2" puts 'N' in policyStatus1 and
            // '2' in policyStatus2, sets both dates to the effective date and sets
            // oldPolicyStatus1 to "I".
            if( !fromUpdateTransaction ) {
                checkAMLStatus =
                        ( PlanType.isOICPlan( holRec.get( "planCode" ) ) ) ? "I"
                            : checkAML( polType, holRec.get( "applicationNo" ), holRec
                                .get( "attachment" ) );

                if( checkAMLStatus.length() == 1 ) {
                    newRec.set( "policyStatus1", checkAMLStatus );
                    newRec.set( "policyStatusDate1", M.clears( '0', 8 ) );
                    newRec.set( "policyStatusDate2", M.clears( '0', 8 ) );
                } else {
                    newRec.set( "policyStatus1", checkAMLStatus.substring( 0, 1 ) );
                    newRec.set( "policyStatus2", checkAMLStatus.substring( 1 ) );
                    newRec.set( "policyStatusDate1", newRec.get( "effectiveDate" ) );
                    newRec.set( "policyStatusDate2", newRec.get( "effectiveDate" ) );
                    newRec.set( "oldPolicyStatus1", "I" );
                }

                newRec.set( "oldPolicyStatusDate1", M.clears( '0', 8 ) );
                newRec.set( "oldPolicyStatusDate2", M.clears( '0', 8 ) );

            } else {
                // Reruns copy the status and status dates from the stored row. oldRec is set only
                // when a stored row was found.
                newRec.set( "policyStatus1", oldRec.get( "policyStatus1" ) );
                newRec.set( "policyStatusDate1", oldRec.get( "policyStatusDate1" ) );
                newRec.set( "policyStatusDate2", oldRec.get( "policyStatusDate2" ) );
                newRec.set( "oldPolicyStatusDate1", oldRec.get( "oldPolicyStatusDate1" ) );
                newRec.set( "oldPolicyStatusDate2", oldRec.get( "oldPolicyStatusDate2" ) );
            }
            // ------------------------------------------------------------------

            switch( holRec.get( "medical" ).charAt( 0 ) ) {
            case 'M':
            case 'B':
                newRec.set( "medical", "M" );
                break;
            case 'N':
            case 'A':
                newRec.set( "medical", "N" );
            }
            newRec.set( "class", holRec.get( "class" ) );
            newRec.set( "occupationCode", holRec.get( "occCode" ) );
            newRec.set( "occupationType", holRec.get( "occupationType" ) );
            newRec.set( "insuredAge", holRec.get( "insureAge" ) );
            // PA plans store M.clears('0', 9) for both sum and lifePremium, mode "1" and period
            // "0101", whatever the holder record says.
            if( PlanType.isPAPlan( holRec.get( "planCode" ) ) ) {
                newRec.set( "sum", M.clears( '0', 9 ) ); // sum is not available...
                newRec.set( "lifePremium", M.clears( '0', 9 ) );
                newRec.set( "mode", "1" );
                newRec.set( "payPeriod", "0101" );
                newRec.set( "rpNo", holRec.get( "rpNo" ) );
                newRec.set( "payDate", holRec.get( "payDate" ) );
                newRec.set( "dueDate", holRec.get( "dueDate" ) );
            } else {
                System.out.println( "CHECK #1" );
                newRec.set( "sum", holRec.get( "lifeSum" ) );
                newRec.set( "lifePremium", holRec.get( "lifePremium" ) );
                newRec.set( "mode", holRec.get( "mode" ) );
                // An empty payPeriod means a new case, so the period and rpNo are derived from
                // firstPay. On correction runs, the saved values are kept unless the saved rpNo
                // contains 'B' or 'C'.
                if( payPeriod.length() == 0 ) {
                    System.out.println( "CHECK #1.1" );

                    // Single-premium plans use insureYear followed by "09" as the payPeriod.
                    if( PlanType.isSinglePremiumPlan( holRec.get( "planCode" ) ) ) {
                        newRec.set( "payPeriod", holRec.get( "insureYear" ) + "09" );
                    } else {
                        newRec.set( "payPeriod", getPayPeriod( holRec.get( "mode" ), holRec
                            .get( "firstPay" ) ) );
                    }

                    // The bank code check here uses tempPolicyNo. For the two BankAssure pairs, an
                    // 11-character rpNo gets the firstPay value appended through M.setlen; any
                    // other rpNo is stored trimmed.
                    String[] branchAndBankCode = this.getBranchAndBankCode( holRec.get( "tempPolicyNo" ) );
                    if( ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_KTC_TMK ) ) && ( branchAndBankCode[1]
                        .equals( BankAssure.KTC_TMK ) ) )
                        || ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_AEON_TMK ) ) && (
                            branchAndBankCode[1].equals( BankAssure.AEON_TMK ) ) ) ) {
                        System.out.println( "#1 setting ordmast rpNo CF !!" );
                        newRec
                            .set( "rpNo",
                                ( holRec.get( "rpNo" ).trim().length() == 11 ) ? holRec
                                    .get( "rpNo" ).trim()
                                    + M.setlen( Integer.parseInt( holRec.get( "firstPay" ) ) + "",
                                        1 ) : holRec.get( "rpNo" ).trim() ); // using rpNo in
                                                                             // orctrl... see above
                    } else {
                        System.out.println( "#1 setting ordmast rpNo OTHER !!" );
                        newRec.set( "rpNo", holRec.get( "rpNo" ) );
                    }

                    newRec.set( "payDate", holRec.get( "payDate" ) );
                    newRec.set( "dueDate", holRec.get( "dueDate" ) );
                } else
                {
                    System.out.println( "CHECK #1.2" );
                    // The saved rpt is checked here.
                    int zavar = rpt.indexOf( "B" );
                    int zepavar = rpt.indexOf( "C" );
                    System.out.println( "Z - " + zavar + " " + zepavar );
                    // A stored rpNo containing 'B' or 'C' is replaced with values from the holder
                    // record, exactly as for a new case.
                    if( ( zavar >= 0 ) || ( zepavar >= 0 ) ) {

                        if( PlanType.isSinglePremiumPlan( holRec.get( "planCode" ) ) ) {
                            newRec.set( "payPeriod", holRec.get( "insureYear" ) + "09" );
                        } else {
                            newRec.set( "payPeriod", getPayPeriod( holRec.get( "mode" ), holRec
                                .get( "firstPay" ) ) );
                        }

                        String[] branchAndBankCode = this.getBranchAndBankCode( holRec.get( "tempPolicyNo" ) );
                        if( ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_KTC_TMK ) ) && ( branchAndBankCode[1]
                            .equals( BankAssure.KTC_TMK ) ) )
                            || ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_AEON_TMK ) ) && ( branchAndBankCode[1]
                                .equals( BankAssure.AEON_TMK ) ) ) ) {
                            System.out.println( "#2 setting ordmast rpNo CF !!" );
                            newRec
                                .set( "rpNo",
                                    ( holRec.get( "rpNo" ).trim().length() == 11 ) ? holRec.get(
                                        "rpNo" ).trim()
                                        + M.setlen(
                                            Integer.parseInt( holRec.get( "firstPay" ) ) + "", 1 ) : holRec
                                        .get( "rpNo" ).trim() ); // using rpNo in orctrl... see
                                                                 // above
                        } else {
                            System.out.println( "#2 setting ordmast rpNo OTHER !!" );
                            newRec.set( "rpNo", holRec.get( "rpNo" ) );
                        }

                        newRec.set( "payDate", holRec.get( "payDate" ) );

                        newRec.set( "dueDate", holRec.get( "dueDate" ) );
                    } else {
                        // Otherwise the stored rpNo, payPeriod, dueDate and payDate are kept. The
                        // two BankAssure channels are the exception: their rpNo is still rebuilt
                        // from the holder record.
                        System.out.println( "INB = " + dueDateTmp + " " + payPeriod );

                        String[] branchAndBankCode = this.getBranchAndBankCode( holRec.get( "tempPolicyNo" ) );
                        if( ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_KTC_TMK ) ) && ( branchAndBankCode[1]
                            .equals( BankAssure.KTC_TMK ) ) )
                            || ( ( branchAndBankCode[0].equals( BankAssure.TLBRANCH_AEON_TMK ) ) && ( branchAndBankCode[1]
                                .equals( BankAssure.AEON_TMK ) ) ) ) {

                            System.out.println( "#3 setting ordmast rpNo CF !!" );
                            newRec
                                .set( "rpNo",
                                    ( holRec.get( "rpNo" ).trim().length() == 11 ) ? holRec.get(
                                        "rpNo" ).trim()
                                        + M.setlen(
                                            Integer.parseInt( holRec.get( "firstPay" ) ) + "", 1 ) : holRec
                                        .get( "rpNo" ).trim() ); // using rpNo in orctrl... see
                                                                 // above
                        } else {
                            System.out.println( "#3 setting ordmast rpNo OTHER !!" );
                            newRec.set( "rpNo", rpt );
                        }

                        newRec.set( "payPeriod", payPeriod );
                        newRec.set( "dueDate", dueDateTmp );
                        newRec.set( "payDate", payDate );

                    }
                }
            }

            System.out.println( "Will insert - " + insertOK );
            // Fixed defaults for the master row. benefitRate "100" may later be replaced by
            // updateNBApplicationStatus.
            newRec.set( "remark", "N" );
            newRec.set( "lapseFlag", "N" );
            newRec.set( "tabianLapseFlag", "N" );
            newRec.set( "benefitRate", "100" );
            newRec.set( "hivFlag", holRec.get( "hivFlag" ) );
            newRec.set( "invalid", " " );
            // planPA is set through M.edits for PA plans and for consumer-finance plans with a
            // non-blank plan code. For all other plans it stays blank.
            if( PlanType.isPAPlan( holRec.get( "planCode" ) ) ) {
                System.out.println( "--- set planPA by isPAPlan" );
                newRec.set( "planPA", M.edits( holRec.get( "planPA" ) ) );
            }
            if( PlanType.isConsumerFinanceOLYRTPlan( holRec.get( "planCode" ) )
                && ( holRec.get( "planCode" ).trim().length() != 0 ) ) {
                System.out.println( "--- set planPA by isConsumerFinanceOLYRTPlan" );
                newRec.set( "planPA", M.edits( holRec.get( "planPA" ) ) );

            }

            System.out.println( "-- set mode = " + newRec.get( "mode" ) );

            boolean ordOK = false;
            // Inserts or updates as decided above. ordOK drives both the NB status step and the
            // "ordmast" and "name" result rows.
            if( insertOK ) {
                try {
                    pcData.insertOrdmast( user, OrdmastRecord.getOrdmastBean( newRec ) );
                    System.out.println( "-- insert new case  : insertOrdmast OK : "
                        + newRec.get( "policyNo" ) );
                    ordOK = true;
                } catch( Exception e ) {
                    ordOK = false;
                    e.printStackTrace();
                    System.out.println( "-- Error : updateOrdMaster : insert new case : "
                        + newRec.get( "policyNo" ) + " : " + e.getMessage() );
                }
            } else {
                try {
                    pcData.updateOrdmast( user, ordBean, OrdmastRecord.getOrdmastBean( newRec ) );
                    System.out.println( "-- update new case : updateOrdmast OK : "
                        + ordBean.getPolicyNo() );
                    ordOK = true;
                } catch( Exception e ) {
                    ordOK = false;
                    e.printStackTrace();
                    System.out.println( "-- Error : updateOrdMaster : update new case : "
                        + newRec.get( "policyNo" ) + " : " + e.getMessage() );
                }
            }

            // The NB application is marked only after the ordmast write succeeds.
            if( ordOK ) {
                updateNBApplicationStatus( holRec.get( "tempPolicyNo" ), holRec.get( "policyNo" ),
                    holRec.get( "policyDate" ) );
            }
            seq++;
            result.addElement( new String[] { M.itoc( seq ), "ordmast",
                ordOK ? "Process Success" : "Process Fail" } );

            System.out.println( "Update Name" + this.fromUpdateTransaction + " "
                + holRec.get( "firstName" ) + " " + holRec.get( "lastName" ) );

            // First loads generate a new name record of kind "N". Its ID is stored with a second
            // ordmast update, which needs the row written above to exist.
            if( !fromUpdateTransaction ) {

                String[] preNameID1 = null;
                try {
                    preNameID1 = ncp.generate( holRec.copy(), "N", holRec.get( "sex" ) );
                } catch( Exception ee ) {
                    ee.printStackTrace();
                    System.out.println( "-- Error : ncp.generat : " + ee.getMessage() );
                }

                OrdmastBean ordBean1 =
                        pcData.getOrdmastByPolicyNo( user, holRec.get( "policyNo" ) );
                System.out.println( "-- ordBean = "
                    + ( ordBean1 == null ? "null" : ordBean1.getPolicyNo() ) );
                if( ordBean1 != null ) {
                    OrdmastBean newOrdBean =
                            OrdmastRecord.getOrdmastBean( OrdmastRecord
                                .getRecord( ordBean1 ) );

                    newOrdBean.setNameID( preNameID1[1] );

                    System.out.println( "name=" + newOrdBean.getPolicyNo() + " : "
                        + newOrdBean.getNameID() );
                    try {
                        pcData.updateOrdmast( user, ordBean1, newOrdBean );
                        System.out.println( "-- update nameID : updateOrdmast OK : "
                            + newOrdBean.getPolicyNo() );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdMaster : update nameID : "
                            + newOrdBean.getPolicyNo() + " : " + e.getMessage() );
                    }
                }

            } else {

                // Reruns create a new name record only when the prename, first name or last name
                // differs from the stored name. Otherwise the stored nameID is kept.
                OrdmastBean ordBean1 =
                        pcData.getOrdmastByPolicyNo( user, holRec.get( "policyNo" ) );
                System.out.println( "-- ordBean = "
                    + ( ordBean1 == null ? "null" : ordBean1.getPolicyNo() ) );

                if( ordBean1 != null ) {
                    NameBean preNameBean =
                            pcData.getNameByNameID( user, ordBean1.getNameID() );

                    System.out.println( "-- nameBean = "
                        + ( preNameBean == null ? "null" : preNameBean.getNameID() ) );
                    if( preNameBean != null ) {
                        System.out.println( "Old Person - " + preNameBean.getPersonID() + "name - "
                            + preNameBean.getNameID() );

                        if( ( preNameBean.getPreName().compareTo( holRec.get( "preName" ) ) != 0 )
                            || ( preNameBean.getFirstName().compareTo( holRec.get( "firstName" ) ) != 0 )
                            || ( preNameBean.getLastName().compareTo( holRec.get( "lastName" ) ) != 0 ) ) {
                            String[] preNameID1 = null;
                            try {
                                preNameID1 =
                                        ncp.generate( holRec.copy(), "N", holRec.get( "sex" ) );
                            } catch( Exception ee ) {
                                ee.printStackTrace();
                                System.out.println( "-- Error : ncp.generate : " + ee.getMessage() );
                            }
                            OrdmastBean newOrdBean =
                                    OrdmastRecord.getOrdmastBean( OrdmastRecord
                                        .getRecord( ordBean1 ) );
                            newOrdBean.setNameID( preNameID1[1] );

                            try {
                                pcData.updateOrdmast( user, ordBean1, newOrdBean );
                                System.out.println( "-- update nameID : updateOrdmast OK : "
                                    + newOrdBean.getPolicyNo() );
                            } catch( Exception e ) {
                                e.printStackTrace();
                                System.out.println( "-- Error : updateOrdMaster : update nameID : "
                                    + e.getMessage() );
                            }
                        }
                    }
                }
            }

            // insert file gio
            System.out.println( "----- check isGIOPlan : "
                + PlanType.isGIOPlan( holRec.get( "planCode" ) ) );
            // GIO plans get one gioseq row per policy. When none exists yet, the new seqNo is
            // M.inc of the last seqNo listed for the holder's idNo, or of "0000" when the list is
            // empty.
            if( PlanType.isGIOPlan( holRec.get( "planCode" ) ) ) {
                GioseqBean gioBean =
                        cuCenter.getGioseqByPolicyNo( user, holRec.get( "policyNo" ) );
                System.out.println( "---- gioBean = "
                    + ( gioBean == null ? "null" : ( gioBean.getIdNo() + " " + gioBean.getSeqNo()
                        + " " + gioBean.getPolicyNo() ) ) );

                if( gioBean == null ) {

                    XTempList xtGio = selGio.selectByIdNo( holRec.get( "idNo" ) );
                    System.out.println( "-- xtGio size = " + xtGio.recordSize() );
                    String lastSeq = "0000";
                    if( xtGio.last() ) {
                        lastSeq = xtGio.get( "seqNo" );
                    }
                    GioseqBean gioseqBean = GioseqBean.newInstance();
                    gioseqBean.setIdNo( holRec.get( "idNo" ) );
                    gioseqBean.setSeqNo( M.inc( lastSeq ) );
                    gioseqBean.setPolicyNo( holRec.get( "policyNo" ) );
                    try {
                        cuCenter.insertGioseq( user, gioseqBean );
                        System.out.println( "-- updateOrdMaster : insertGioseq OK : "
                            + gioseqBean.getIdNo() + " " + gioseqBean.getSeqNo() + " "
                            + gioseqBean.getPolicyNo() );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdMaster : insert gioseq : "
                            + gioseqBean.getIdNo() + " " + gioseqBean.getSeqNo() + " "
                            + gioseqBean.getPolicyNo() + " : " + e.getMessage() );
                    }
                }
            }

            // The "name" row reports ordOK, not the outcome of the name update itself.
            seq++;
            result.addElement( new String[] { M.itoc( seq ), "name",
                ordOK ? "Process Success" : "Process Fail" } );

            // PA plans replace both the employer and payer rows; other plans replace only the
            // payer. When payer is null, nothing is deleted or written.
            if( PlanType.isPAPlan( holRec.get( "planCode" ) ) ) {
                seq++;

                // The stored employer and payer are deleted even when the payer vector is empty.
                if( payer != null ) {

                    EmployerBean empBean =
                            pcData.getEmployerByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- empBean = "
                        + ( empBean == null ? "null" : empBean.getPolicyNo() ) );
                    if( empBean != null ) {
                        try {
                            pcData.deleteEmployer( user, empBean.getPolicyNo() );
                            System.out.println( "-- updateOrdMaster : deleteEmployer OK : "
                                + empBean.getPolicyNo() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateOrdMaster : delete employer : "
                                + empBean.getPolicyNo() + " : " + e.getMessage() );
                        }
                    }
                    PayerBean pyrBean =
                            pcData.getPayerByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- pyrBean = "
                        + ( pyrBean == null ? "null" : pyrBean.getPolicyNo() ) );
                    if( pyrBean != null ) {
                        try {
                            pcData.deletePayer( user, pyrBean.getPolicyNo() );
                            System.out.println( "-- updateOrdMaster : deletePayer OK : "
                                + pyrBean.getPolicyNo() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateOrdMaster : delete payer : "
                                + pyrBean.getPolicyNo() + " : " + e.getMessage() );
                        }
                    }

                    for( int i = 0; i < payer.size(); i++ ) {

                        Record payerRec = (Record)payer.elementAt( i );

                        Record empRec = EmployerRecord.getRecord( EmployerBean.newInstance() );

                        empRec.set( ' ' );
                        empRec.set( "policyNo", holRec.get( "policyNo" ) );

                        Record pyrRec = PayerRecord.getRecord( PayerBean.newInstance() );

                        pyrRec.set( ' ' );
                        pyrRec.set( "policyNo", holRec.get( "policyNo" ) );

                        // A person payer takes its name from the type 'P' person record with the
                        // same sequence. A relationship code that is non-blank and rejected by
                        // M.itis is appended in parentheses. The payer row is inserted inside this
                        // match, once for each matching person.
                        if( ( payerRec.get( "payerType" ).charAt( 0 ) == 'P' )
                            && ( !sproVec.isEmpty() ) ) {
                            for( int j = 0; j < sproVec.size(); j++ ) {

                                Record proRec = (Record)sproVec.elementAt( j );
                                if( ( ( proRec.get( "type" ).charAt( 0 ) == 'P' ) )
                                    && ( proRec.get( "sequence" ).compareTo(
                                        payerRec.get( "sequence" ) ) == 0 ) ) {

                                    // Prename.getAbb supplies the short title that is placed
                                    // before the first name.
                                    empRec.set( "employerName", Prename.getAbb( proRec
                                        .get( "preName" ) )
                                        + proRec.get( "firstName" ).trim()
                                        + " " + proRec.get( "lastName" ).trim() );
                                    if( proRec.get( "firstName" ).trim().length() > 0 ) {
                                        pyrRec.set( "payerName", Prename.getAbb( proRec
                                            .get( "preName" ) )
                                            + proRec.get( "firstName" ).trim()
                                            + " " + proRec.get( "lastName" ).trim() );
                                    }
                                    if( ( payerRec.get( "relationshipCode" ).trim().length() > 0 )
                                        && ( !M.itis( payerRec.get( "relationshipCode" ), '0' ) ) ) {
                                        pyrRec.set( "payerName", pyrRec.get( "payerName" ) + " ("
                                            + RelationshipCode.getRelationshipName( payerRec
                                                .get( "relationshipCode" ) ) + ")" );
                                    }
                                    pyrRec.set( "relation", "1" );

                                    try {
                                        pcData.insertPayer( user, PayerRecord
                                            .getPayerBean( pyrRec ) );
                                        System.out.println( "-- UpdateOrdMaster : insertPayer OK : "
                                            + pyrRec.get( "policyNo" ) );
                                    } catch( Exception e ) {
                                        e.printStackTrace();
                                        System.out
                                            .println( "-- Error : updateOrdMaster : insert payer : "
                                                + pyrRec.get( "policyNo" ) + " : "
                                                + e.getMessage() );
                                    }
                                }

                            }

                        } else if( ( payerRec.get( "payerType" ).charAt( 0 ) == 'C' )
                            && ( !corVec.isEmpty() ) ) {

                            for( int j = 0; j < corVec.size(); j++ ) {

                                Record corRec = (Record)corVec.elementAt( j );
                                if( ( ( corRec.get( "type" ).charAt( 0 ) == 'P' ) )
                                    && ( corRec.get( "sequence" ).compareTo(
                                        payerRec.get( "sequence" ) ) == 0 ) ) {

                                    // Corporate names are cut after trimming: to 100 characters
                                    // for the employer and to 80 for the payer.
                                    int x = corRec.get( "organizationName" ).trim().length();

                                    if( x > 100 ) {

                                        empRec.set( "employerName", corRec.get(
                                            "organizationName" ).trim().substring( 0, 100 ) );

                                    } else empRec.set( "employerName", corRec.get(
                                        "organizationName" ).trim() );

                                    if( x > 80 ) pyrRec.set( "payerName", corRec.get(
                                        "organizationName" ).trim().substring( 0, 80 ) );
                                    else pyrRec.set( "payerName", corRec.get( "organizationName" )
                                        .trim() );
                                    pyrRec.set( "relation", "3" );
                                    try {
                                        pcData.insertPayer( user, PayerRecord
                                            .getPayerBean( pyrRec ) );
                                        System.out.println( "-- UpdateOrdMaster : insertPayer OK : "
                                            + pyrRec.get( "policyNo" ) );
                                    } catch( Exception e ) {
                                        e.printStackTrace();
                                        System.out.println( "-- Error : UpdateOrdMaster : "
                                            + "insert payer : " + pyrRec.get( "policyNo" ) + " "
                                            + e.getMessage() );
                                    }
                                }
                            }
                        }

                        // The employer address comes from the first address of type 'P', split
                        // into fields by AddressFnc.toFieldAddress. The "soi" field is cut to 20
                        // characters.
                        for( int j = 0; j < addr.size(); j++ ) {

                            Record adRec = (Record)addr.elementAt( j );
                            if( adRec.get( "addressType" ).charAt( 0 ) == 'P' ) {
                                irVec =
                                        AddressFnc.toFieldAddress( adRec.get( "address" ), adRec
                                            .get( "tumbon" ), adRec.get( "zipCode" ), sadd );
                                for( int k = 0; k < irVec.size(); k++ ) {
                                    String[] field = (String[])irVec.elementAt( k );
                                    if( field[0].compareTo( "soi" ) == 0 ) empRec.set( field[0],
                                        ( field[1].trim().length() > 20 ) ? field[1].substring( 0, 20 )
                                            : field[1].trim() );

                                    else empRec.set( field[0], field[1] );
                                }
                                break;
                            }

                        } // /for
                        // One employer row is inserted per payer record, even when no person or
                        // organization matched and its name stayed blank. Each row gets its own
                        // seq.
                        seq++;
                        boolean empOK = false;
                        try {
                            pcData.insertEmployer( user, EmployerRecord.getEmployerBean( empRec ) );
                            System.out.println( "-- insertEmployer OK : " + empRec.get( "policyNo" ) );
                            empOK = true;
                        } catch( Exception e ) {
                            empOK = false;
                            e.printStackTrace();
                            System.out.println( "-- Error : updateOrdMaster : insert employer : "
                                + empRec.get( "policyNo" ) + " : " + e.getMessage() );
                        }

                        result.addElement( new String[] { M.itoc( seq ), "employer",
                            empOK ? "Process Success" : "Process Fail" } );

                    } // for
                } // if

            } else {

                // For non-PA plans, one payer row is inserted per payer record after the match
                // loops. A record with no match still produces a row that holds only the policy
                // number.
                seq++;
                System.out.println( "Update Payer file" );

                if( payer != null ) {

                    PayerBean empBean = pcData.getPayerByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- pyrBean = "
                        + ( empBean == null ? "null" : empBean.getPolicyNo() ) );
                    if( empBean != null ) {
                        try {
                            pcData.deletePayer( user, empBean.getPolicyNo() );
                            System.out.println( "-- updateOrdMaster : deletePayer OK : "
                                + empBean.getPolicyNo() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateOrdMaster : delete payer : "
                                + empBean.getPolicyNo() + " : " + e.getMessage() );
                        }
                    }

                    for( int i = 0; i < payer.size(); i++ ) {

                        Record payerRec = (Record)payer.elementAt( i );
                        Record pyrRec = PayerRecord.getRecord( PayerBean.newInstance() );

                        pyrRec.set( ' ' );
                        pyrRec.set( "policyNo", holRec.get( "policyNo" ) );

                        if( ( payerRec.get( "payerType" ).charAt( 0 ) == 'P' )
                            && ( !sproVec.isEmpty() ) ) {
                            for( int j = 0; j < sproVec.size(); j++ ) {

                                Record proRec = (Record)sproVec.elementAt( j );
                                if( ( ( proRec.get( "type" ).charAt( 0 ) == 'P' ) )
                                    && ( proRec.get( "sequence" ).compareTo(
                                        payerRec.get( "sequence" ) ) == 0 ) ) {

                                    if( proRec.get( "firstName" ).trim().length() > 0 ) {
                                        pyrRec.set( "payerName", Prename.getAbb( proRec
                                            .get( "preName" ) )
                                            + proRec.get( "firstName" ).trim()
                                            + " " + proRec.get( "lastName" ).trim() );
                                    }
                                    if( ( payerRec.get( "relationshipCode" ).trim().length() > 0 )
                                        && ( !M.itis( payerRec.get( "relationshipCode" ), '0' ) ) ) {
                                        pyrRec.set( "payerName", pyrRec.get( "payerName" ) + " ("
                                            + RelationshipCode.getRelationshipName( payerRec
                                                .get( "relationshipCode" ) ) + ")" );
                                    }
                                    pyrRec.set( "relation", "1" );
                                }

                            }

                        } else if( ( payerRec.get( "payerType" ).charAt( 0 ) == 'C' )
                            && ( !corVec.isEmpty() ) ) {

                            for( int j = 0; j < corVec.size(); j++ ) {

                                Record corRec = (Record)corVec.elementAt( j );

                                if( ( ( corRec.get( "type" ).charAt( 0 ) == 'P' ) )
                                    && ( corRec.get( "sequence" ).compareTo(
                                        payerRec.get( "sequence" ) ) == 0 ) ) {

                                    pyrRec.set(
                                        "payerName",
                                        corRec.get( "organizationName" )
                                                .trim() );

                                    pyrRec.set( "relation", "3" );
                                }
                            }

                        }

                        seq++;
                        boolean payOK = false;
                        try {
                            pcData.insertPayer( user, PayerRecord.getPayerBean( pyrRec ) );
                            System.out.println( "-- UpdateOrdMaster : insertPayer OK : "
                                + pyrRec.get( "policyNo" ) );
                            payOK = true;
                        } catch( Exception e ) {
                            payOK = false;
                            e.printStackTrace();
                            System.out.println( "-- Error : UpdateOrdMaster : insert payer : "
                                + pyrRec.get( "policyNo" ) + " : " + e.getMessage() );
                        }

                        result.addElement( new String[] { M.itoc( seq ), "payer",
                            payOK ? "Process Success" : "Process Fail" } );
                    } // for
                } // if
            }

            // Guardian
            System.out.println( "Update Guardian" );
            // The guardian row is rebuilt only when a fund record exists and a qualifying rider
            // set kbRider. The new row is written only when the fund record has a first name;
            // otherwise the stored guardian is simply deleted.
            if( ( funRec != null ) && ( kbRider ) ) {// update Gua
                GuardianBean guarBean =
                        pcData.getGuardianByPolicyNo( user, holRec.get( "policyNo" ) );
                System.out.println( "-- guaBean = "
                    + ( guarBean == null ? "null" : guarBean.getPolicyNo() ) );
                if( guarBean != null ) {
                    try {
                        pcData.deleteGuardian( user, guarBean.getPolicyNo() );
                        System.out
                            .println( "-- deleteGuardian OK : " + guarBean.getPolicyNo() );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out
                            .println( "-- Error : updateOrdMaster : delete guardian : "
                                + guarBean.getPolicyNo() + " : " + e.getMessage() );
                    }
                }
                if( funRec.get( "firstName" ).trim().length() > 0 ) {
                    Record tmpRec = GuardianRecord.getRecord( GuardianBean.newInstance() );
                    tmpRec.set( ' ' );
                    tmpRec.set( "policyNo", holRec.get( "policyNo" ) );
                    tmpRec.set( "preName", Prename.getAbb( funRec.get( "preName" ) ) );
                    tmpRec.set( "firstName", funRec.get( "firstName" ) );
                    tmpRec.set( "lastName", funRec.get( "lastName" ) );
                    tmpRec.set( "birthDate", funRec.get( "birthDate" ) );
                    tmpRec.set( "parentAge", funRec.get( "age" ) );
                    tmpRec.set( "parentSex", funRec.get( "sex" ) );
                    // A blank parentClass defaults to "N", and so does a blank kbHIVFlag for
                    // hivFlag.
                    if( funRec.get( "parentClass" ).trim().length() == 0 ) {
                        tmpRec.set( "parentClass", "N" );
                    } else tmpRec.set( "parentClass", funRec.get( "parentClass" ) );

                    tmpRec.set( "parentIdNo", funRec.get( "idNo" ) );
                    if( holRec.get( "kbHIVFlag" ).trim().length() == 0 ) {
                        tmpRec.set( "hivFlag", "N" );
                    } else tmpRec.set( "hivFlag", holRec.get( "kbHIVFlag" ) );

                    boolean guardianOK = false;
                    try {
                        pcData.insertGuardian( user, GuardianRecord.getGuardianBean( tmpRec ) );
                        System.out.println( "-- insertGuardian OK : " + tmpRec.get( "policyNo" ) );
                        guardianOK = true;
                    } catch( Exception e ) {
                        guardianOK = false;
                        e.printStackTrace();
                        System.out.println( "-- Error : updateOrdMaster : insert guardian : "
                            + tmpRec.get( "policyNo" ) + " : " + e.getMessage() );
                    }

                    seq++;
                    result.addElement( new String[] { M.itoc( seq ), "guardian",
                        guardianOK ? "Process Success" : "Process Fail" } );

                }
            }

        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : updateOrdMaster : " + e.getMessage() );
        }
    } // updateOrdMaster

    /**
     * Returns a year and period code for the payment numbered firstPay. modev is the number of
     * periods per cycle, where mode 0 counts as 12 and mode 9 as 1. start counts payments within
     * the cycle; when it passes modev it rolls back to 1 and astart grows. With mode 12, payment
     * 13 gives astart 2 and start 1. With firstPay 0 the loop never runs, and start stays 0.
     */
    String getPayPeriod( String mode, String firstPay ) {

        int modev = M.ctoi( mode );
        modev = ( modev == 0 ) ? 12 : ( ( modev == 9 ) ? 1 : modev );
        int start = 0;
        int astart = 1;

        for( int i = 1; i <= M.ctoi( firstPay ); i++ ) {
            start++;
            if( start > modev ) {
                start = 1;
                astart++;
            }
        }

        return ( M.setlen( M.itoc( astart ), 2 ) + M.setlen( M.itoc( start ), 2 ) );
    }

    /**
     * Maps firstPay to 12 when it is 12 or more, to 6 when it is 6 to 11, and to 1 otherwise; for
     * example, 8 gives 6. The result fills the indmast printedReceipt field.
     */
    String findReserved( String firstPay ) {

        int stage = M.ctoi( firstPay );
        stage = ( stage >= 12 ) ? 12 : ( ( stage >= 6 ) ? 6 : 1 );
        return M.setlen( M.itoc( stage ), 2 );
    }

    /**
     * Rebuilds the indmast row for an industrial policy. It then marks the NB application, creates
     * or refreshes the holder's name and person data, and replaces the indrider rows. The
     * insert-or-update choice follows the same rules as in updateOrdMaster. The "indmast" row
     * reuses the seq value set by updateMaster, while the "name" row gets its own.
     */
    void updateIndMaster( String polType, Record holRec ) {

        try {
            Record oldRec;
            Record tintVecRec;
            Record rirVec;
            boolean indOK;

            String preNameID = ( fromUpdateTransaction ? "" : "" );
            String localNameID = ( fromUpdateTransaction ? "" : "" );
            String lctr = ( fromUpdateTransaction ? "" : "" );
            String rpt = ( fromUpdateTransaction ? "" : "" );
            String payPeriod = ( fromUpdateTransaction ? "" : "" );
            String payDate = ( fromUpdateTransaction ? "" : "" );
            boolean insertOK = false;

            System.out.println( "WillInsert - " + insertOK + " fromUpdateTransaction - "
                + fromUpdateTransaction );

            oldRec = null;

            IndmastBean indBean = pcData.getIndmastByPolicyNo( user, holRec.get( "policyNo" ) );
            System.out.println( "-- indBean = "
                + ( indBean == null ? "null" : indBean.getPolicyNo() ) );
            if( indBean != null ) {
                oldRec = IndmastRecord.getRecord( indBean );
                if( fromUpdateTransaction ) {
                    preNameID = indBean.getNameID();
                    localNameID = indBean.getContactAddressID();
                    lctr = indBean.getLocalAddressID();
                    rpt = indBean.getRpNo();

                    payPeriod = indBean.getPayPeriod();
                    payDate = indBean.getPayDate();

                    try {
                        pcData.deleteIndmast( user, indBean.getPolicyNo() );
                        System.out.println( "-- deleteIndmast OK : " + indBean.getPolicyNo() );
                        insertOK = true;
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateIndMaster : delete case : "
                            + indBean.getPolicyNo() + " : " + e.getMessage() );
                    }

                } else {
                    insertOK = false;
                }
            } else {
                insertOK = true;
            }

            String salesID = "0000000000";

            // Unlike updateOrdMaster, salesID is taken from the NB application on reruns too, so
            // the stored row's salesID is never kept here.
            NbapplicationBean nbaBean =
                    cbCenter.getNbapplicationByTempPolicyNo( user, holRec.get( "tempPolicyNo" ) );
            System.out.println( "-- nbaBean = "
                + ( nbaBean == null ? "null" : nbaBean.getTempPolicyNo() ) );
            if( nbaBean != null ) salesID = nbaBean.getSalesID();

            System.out.println( "-- set salesID = " + salesID );

            tintVecRec = IndmastRecord.getRecord( IndmastBean.newInstance() );

            tintVecRec.set( ' ' );
            tintVecRec.set( "policyNo", holRec.get( "policyNo" ) );
            tintVecRec.set( "salesID", salesID );
            tintVecRec.set( "nameID", preNameID );
            tintVecRec.set( "contactAddressID", localNameID );
            tintVecRec.set( "localAddressID", lctr );
            tintVecRec.set( "branch", holRec.get( "branch" ) );
            // Filled with findReserved of firstPay.
            tintVecRec.set( "printedReceipt", findReserved( holRec.get( "firstPay" ) ) );
            tintVecRec.set( "occupationCode", holRec.get( "occCode" ) );
            tintVecRec.set( "planCode", holRec.get( "planCode" ) );
            tintVecRec.set( "effectiveDate", holRec.get( "effectiveDate" ) );

            // *******************************************
            System.out.println( "Check AML " );
            // Same AML coding as in updateOrdMaster, except that OIC plans get no automatic "I"
            // here.
            if( !fromUpdateTransaction ) {
                String checkAMLStatus =
                        checkAML( polType, holRec.get( "applicationNo" ), holRec
                            .get( "attachment" ) );

                if( checkAMLStatus.length() == 1 ) {
                    tintVecRec.set( "policyStatus1", checkAMLStatus );
                    tintVecRec.set( "policyStatusDate1", M.clears( '0', 8 ) );
                    tintVecRec.set( "policyStatusDate2", M.clears( '0', 8 ) );
                } else {
                    tintVecRec.set( "policyStatus1", checkAMLStatus.substring( 0, 1 ) );
                    tintVecRec.set( "policyStatus2", checkAMLStatus.substring( 1 ) );
                    tintVecRec.set( "policyStatusDate1", tintVecRec.get( "effectiveDate" ) );
                    tintVecRec.set( "policyStatusDate2", tintVecRec.get( "effectiveDate" ) );
                    tintVecRec.set( "oldPolicyStatus1", "I" );
                }

            } else {
                // Reruns copy both status codes and both status dates when a stored row was found.
                // Otherwise those fields stay blank.
                if( oldRec != null ) {
                    System.out.println( "-- oldRec != null" );
                    tintVecRec.set( "policyStatus1", oldRec.get( "policyStatus1" ) );
                    tintVecRec.set( "policyStatus2", oldRec.get( "policyStatus2" ) );
                    tintVecRec.set( "policyStatusDate1", oldRec.get( "policyStatusDate1" ) );
                    tintVecRec.set( "policyStatusDate2", oldRec.get( "policyStatusDate2" ) );
                }

            }
            System.out.println( "Check AML 1" );
            // Both modes clear the old status dates.
            tintVecRec.set( "oldPolicyStatusDate1", M.clears( '0', 8 ) );
            tintVecRec.set( "oldPolicyStatusDate2", M.clears( '0', 8 ) );
            // *******************************************
            tintVecRec.set( "insuredAge", holRec.get( "insureAge" ) );
            // Sum is lifeSum from index 3 onward.
            tintVecRec.set( "sum", holRec.get( "lifeSum" ).substring( 3 ) );

            // Plans that PlanType.isIndHaveRider accepts store the M.subnum of lifePremium and
            // "80". 80 is the sum of the two fixed rider premiums "0027" and "0053" inserted at
            // the end. All other plans store lifePremium from index 5.
            if( PlanType.isIndHaveRider( holRec.get( "planCode" ) ) ) {
                tintVecRec.set( "lifePremium", M.setlen( M.subnum( holRec.get( "lifePremium" ),
                    "80" ), 4 ) );
            } else tintVecRec.set( "lifePremium", holRec.get( "lifePremium" ).substring( 5 ) );

            // New cases take the period from findPayperiod with M.dec of firstPay. Their rpNo is
            // the holder rpNo past its first four characters, followed by firstPay.
            // updateIndReceipt's rows instead use offsets from 0 upward and a four-character
            // counter.
            if( payPeriod.length() == 0 ) {
                tintVecRec.set( "payPeriod", findPayperiod( holRec.get( "effectiveDate" ), M
                    .dec( holRec.get( "firstPay" ) ) ) );
                tintVecRec
                    .set( "rpNo", holRec.get( "rpNo" ).substring( 4 ) + holRec.get( "firstPay" ) );
                tintVecRec.set( "payDate", holRec.get( "payDate" ) );
            } else
            {
                // The saved rpt is tested here. A position test greater than 0 also ignores
                // 'B' or 'C' at index 0.
                int inxB = rpt.indexOf( "B" );
                int inxC = rpt.indexOf( "C" );
                // Only 'B' or 'C' found after index 0 causes a rebuild from the holder record, the
                // same rebuild a new case gets.
                if( ( inxB > 0 ) || ( inxC > 0 ) ) {

                    tintVecRec.set( "payPeriod", findPayperiod( holRec.get( "effectiveDate" ), M
                        .dec( holRec.get( "firstPay" ) ) ) );
                    tintVecRec.set( "rpNo", holRec.get( "rpNo" ).substring( 4 ) + holRec
                        .get( "firstPay" ) );
                    tintVecRec.set( "payDate", holRec.get( "payDate" ) );
                } else {
                    // Otherwise the stored rpNo, period and payDate are kept.
                    tintVecRec.set( "rpNo", rpt );
                    tintVecRec.set( "payPeriod", payPeriod );
                    tintVecRec.set( "payDate", payDate );
                }

            }

            tintVecRec.set( "remark", "N" );
            tintVecRec.set( "hivFlag", holRec.get( "hivFlag" ) );
            tintVecRec.set( "lapseFlag", "N" );
            tintVecRec.set( "tabianLapseFlag", "N" );
            tintVecRec.set( "class", holRec.get( "class" ) );
            switch( holRec.get( "medical" ).charAt( 0 ) ) {
            case 'M':
            case 'B':
                tintVecRec.set( "medical", "M" );
                break;
            case 'N':
            case 'A':
                tintVecRec.set( "medical", "N" );
            }

            tintVecRec.set( "benefitRate", "100" );
            tintVecRec.set( "invalid", " " );
            // insert Indmast Record
            indOK = false;
            if( insertOK ) {
                try {
                    pcData.insertIndmast( user, IndmastRecord.getIndmastBean( tintVecRec ) );
                    System.out.println( "-- insertIndmast OK : " + tintVecRec.get( "policyNo" ) );
                    indOK = true;
                } catch( Exception e ) {
                    indOK = false;
                    e.printStackTrace();
                    System.out.println( "- Error : updateIndMaster : insert new case : "
                        + tintVecRec.get( "policyNo" ) + " : " + e.getMessage() );
                }
            } else {
                try {
                    pcData.updateIndmast( user, indBean, IndmastRecord.getIndmastBean( tintVecRec ) );
                    System.out.println( "-- updateIndmast OK : " + tintVecRec.get( "policyNo" ) );
                    indOK = true;
                } catch( Exception e ) {
                    indOK = false;
                    e.printStackTrace();
                    System.out
                        .println( "- Error : updateIndMaster : update new case : "
                            + tintVecRec.get( "policyNo" ) + " : " + e.getMessage() );
                }
            }

            System.out.println( " ZInsert - " + insertOK + " " + indOK );

            // The NB application is marked only after a successful indmast write.
            if( indOK ) {
                updateNBApplicationStatus( holRec.get( "tempPolicyNo" ), holRec.get( "policyNo" ),
                    holRec.get( "policyDate" ) );
            }
            result.addElement( new String[] { M.itoc( seq ), "indmast",
                indOK ? "Process Success" : "Process Fail" } );
            /* Name and Temp Person */
            if( !fromUpdateTransaction ) {
                // First loads create the holder's name record with kind "N" and store its ID
                // through a second indmast update.
                String[] preNameID1 = null;
                try {
                    preNameID1 = ncp.generate( holRec.copy(), "N", holRec.get( "sex" ) );
                } catch( Exception ee ) {
                    ee.printStackTrace();
                    System.out.println( "-- Error : ncp.generate : " + ee.getMessage() );
                }

                IndmastBean indBean1 =
                        pcData.getIndmastByPolicyNo( user, holRec.get( "policyNo" ) );
                System.out.println( "-- indBean = "
                    + ( indBean1 == null ? "null" : indBean1.getPolicyNo() ) );
                if( indBean1 != null ) {
                    IndmastBean newIndBean =
                            IndmastRecord.getIndmastBean( IndmastRecord
                                .getRecord( indBean1 ) );

                    newIndBean.setNameID( preNameID1[1] );
                    System.out.println( "name = " + newIndBean.getPolicyNo() + " : "
                        + newIndBean.getNameID() );
                    try {
                        pcData.updateIndmast( user, indBean1, newIndBean );
                        System.out.println( "-- update nameID : updateIndmast OK : "
                            + indBean1.getPolicyNo() );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error updateIndMaster : update nameID : "
                            + indBean1.getPolicyNo() + " : " + e.getMessage() );
                    }
                }
            } else {

                // Reruns edit the existing name record in place with the holder's prename, first
                // name and last name, then the linked person's birth date and sex. Unlike
                // updateOrdMaster, no new name record is created.
                IndmastBean indBean1 =
                        pcData.getIndmastByPolicyNo( user, holRec.get( "policyNo" ) );
                System.out.println( "-- indBean = "
                    + ( indBean1 == null ? "null" : indBean1.getPolicyNo() ) );
                if( indBean1 != null ) {
                    NameBean nameBean1 = pcData.getNameByNameID( user, indBean1.getNameID() );

                    System.out.println( "-- nameBean = "
                        + ( nameBean1 == null ? "null" : nameBean1.getNameID() ) );
                    if( nameBean1 != null ) {

                        NameBean newNameBean =
                                NameRecord.getNameBean( NameRecord
                                    .getRecord( nameBean1 ) );

                        newNameBean.setPreName( holRec.get( "preName" ) );
                        newNameBean.setFirstName( holRec.get( "firstName" ) );
                        newNameBean.setLastName( holRec.get( "lastName" ) );

                        try {
                            pcData.updateName( user, nameBean1, newNameBean );
                            System.out.println( "-- update name : updateName OK : "
                                + newNameBean.getNameID() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateIndMaster : update name : "
                                + newNameBean.getNameID() + " : " + e.getMessage() );
                        }

                        PersonBean personBean1 =
                                pcData.getPersonByPersonID( user, newNameBean.getPersonID() );

                        System.out.println( "-- prsBean = "
                            + ( personBean1 == null ? "null" : personBean1.getPersonID() ) );
                        if( personBean1 != null ) {

                            PersonBean newPersonBean =
                                    PersonRecord.getPersonBean( PersonRecord
                                        .getRecord( personBean1 ) );

                            newPersonBean.setBirthDate( holRec.get( "birthDate" ) );
                            newPersonBean.setSex( holRec.get( "sex" ) );

                            try {
                                pcData.updatePerson( user, personBean1, newPersonBean );
                                System.out.println( "-- updatePerson OK : "
                                    + newPersonBean.getPersonID() );
                            } catch( Exception e ) {
                                e.printStackTrace();
                                System.out.println( "-- Error : updateInsMaster : update birthDate : "
                                    + newPersonBean.getPersonID() + " : " + e.getMessage() );
                            }
                        }
                    }
                }
            }

            seq++;
            result.addElement( new String[] { M.itoc( seq ), "name",
                indOK ? "Process Success" : "Process Fail" } );

            // Indrider ------------------------------------------------

            XTempList xtIrd = pcData.selectIndriderByPolicyNo( holRec.get( "policyNo" ) );
            // Every stored indrider is deleted on each run. Only plans that
            // PlanType.isIndHaveRider accepts get the two fixed riders back.
            System.out.println( "-- xtIrd size = " + xtIrd.recordSize() );
            for( boolean next = xtIrd.first(); next; next = xtIrd.next()) {
                try {
                    pcData.deleteIndrider( user, xtIrd.get( "policyNo" ), xtIrd.get( "riderType" ) );
                    System.out.println( "-- deleteIndrider OK : " + xtIrd.get( "policyNo" ) + " "
                        + xtIrd.get( "riderType" ) );
                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out.println( "-- Error : updateInsMaster : delete rider : "
                        + xtIrd.get( "policyNo" ) + " " + xtIrd.get( "riderType" ) + " : "
                        + e.getMessage() );
                }
            }

            if( PlanType.isIndHaveRider( holRec.get( "planCode" ) ) ) {
                // Each entry holds rider type, sum and premium. The premiums add up to 80, the
                // amount taken off lifePremium above.
                String[][] fndRider =
                        { { M.stou( "\u0e2d01" ), "100000", "0027" },
                            { M.stou( "\u0e23\u0e1e" ), "000500", "0053" } };
                for( int j = 0; j < fndRider.length; j++ ) {
                    rirVec = IndriderRecord.getRecord( IndriderBean.newInstance() );
                    rirVec.set( ' ' );
                    rirVec.set( "policyNo", holRec.get( "policyNo" ) );
                    rirVec.set( "riderType", fndRider[j][0] );
                    rirVec.set( "riderSum", fndRider[j][1] );
                    rirVec.set( "riderPremium", fndRider[j][2] );
                    rirVec.set( "riderStatus", "N" );

                    // The second rider's status is the holder's class instead of "N".
                    if( j == 1 ) {
                        rirVec.set( "riderStatus", holRec.get( "class" ) );
                    }

                    rirVec.set( "riderStatusDate", holRec.get( "effectiveDate" ) );
                    rirVec.set( "effectiveDate", holRec.get( "effectiveDate" ) );
                    try {
                        pcData.insertIndrider( user, IndriderRecord.getIndriderBean( rirVec ) );
                        System.out.println( "-- insertIndrider OK : " + rirVec.get( "policyNo" ) + " "
                            + rirVec.get( "riderType" ) );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateIndMaster : insert rider : "
                            + rirVec.get( "policyNo" ) + " " + rirVec.get( "riderType" ) + " : "
                            + e.getMessage() );
                    }
                }
            }

        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "- Error : UpdateIndMaster : " + e.getMessage() );
        }

    }

    /**
     * Returns "I" when the attachment is blank. Otherwise it loads the application through
     * ClientApp, runs CheckCondition, and returns "N2" as soon as an error text contains "N2" or
     * "Nb", falling back to "I". Callers store a one-character result as a single status and split
     * a two-character one across two status fields.
     */
    String checkAML( String polType, String appNo, String attachment ) {

        if( attachment.trim().length() == 0 ) return "I";

        AppSet tmpA = ClientApp.getApplication( polType, appNo );
        System.out.println( " in CheckAML -- 1" );
        CheckCondition cc = new CheckCondition();
        System.out.println( " in CheckAML -- 2" );

        cc.startCheck( tmpA );
        System.out.println( " in CheckAML -- 3" );

        Vector tmp = cc.getErrorText();
        for( int i = 0; i < tmp.size(); i++ ) {
            String err = (String)tmp.get( i );
            System.out.println( "Errr = " + err );
            if( ( err.indexOf( "N2" ) >= 0 ) || ( err.indexOf( "Nb" ) >= 0 ) ) return "N2";
        }

        return "I";
    }

    /**
     * Collects the policy's premforunw rows whose rpNo M.itis accepts with '0', each copied into a
     * fresh Premforunw record. On an exception, the rows gathered so far are returned.
     */
    Vector getPremiumForUNW( String policyType, String polNo ) {
        Vector premV = new Vector();
        try {

            XTempList xtPfu = bcData.selectPremforunwByPolicyNo( policyType, polNo );
            System.out.println( "-- xtPfu size = " + xtPfu.recordSize() );
            for( boolean next = xtPfu.first(); next; next = xtPfu.next()) {
                if( M.itis( xtPfu.get( "rpNo" ), '0' ) ) {
                    premV.add( xtPfu.getRecord( PremforunwRecord
                        .getRecord( PremforunwBean.newInstance() ) ) );
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : getPremiumForUNW : " + e.getMessage() );
        }
        return premV;
    }

    /**
     * Returns the first six characters of eff when M.itis accepts period with '0'. Otherwise it
     * reads the year from characters 0–3 and the month from characters 4–5, then steps forward
     * period months, rolling past month 12 into month 1 of the next year. An eff starting "202311"
     * with period 3 gives year 2024 and month 2 before M.setlen formats them.
     */
    String findPayperiod( String eff, String period ) {

        if( M.itis( period, '0' ) ) {
            return eff.substring( 0, 6 );
        }

        int year, month, x;

        x = M.ctoi( period );
        year = M.ctoi( eff.substring( 0, 4 ) );
        month = M.ctoi( eff.substring( 4, 6 ) );

        while( x-- > 0 ) {
            month++;
            if( month > 12 ) {
                month = 1;
                year++;
            }
        }

        return M.setlen( M.itoc( year ), 4 ) + M.setlen( M.itoc( month ), 2 );

    }

    /**
     * Updates the insured's addresses (type 'I' only) for an industrial ("I") or ordinary policy.
     * For each address it finds an ID, records phones through GetAddressID, stores the ID in the
     * master row and rewrites the address text. For sequence '1' it also refreshes the customer
     * record. One "address" row per processed address is added with the current seq.
     */
    void updateAddress( String polType, Record holRec, Vector addV, Vector secV ) {

        try {
            Record adRec;

            String[] adrStr;

            boolean adrOK;

            System.out.println( "adrV=" + addV.size() );
            for( int i = 0; i < addV.size(); i++ ) {
                adrOK = false;
                adRec = (Record)addV.elementAt( i );

                if( adRec.get( "addressType" ).charAt( 0 ) != 'I' ) continue;

                /* get adrID */

                System.out.println( "Before GetID = " + holRec.get( "idNo" ) + " "
                    + adRec.get( "address" ) + " " + adRec.get( "tumbon" ) );

                adrStr = new String[] { holRec.get( "idNo" ), adRec.get( "address" ),
                    adRec.get( "tumbon" ), adRec.get( "zipCode" ), holRec.get( "effectiveDate" ) };
                String adrID = "";

                // First loads get an ID from GetAddressID using the holder idNo, address, tumbon,
                // zip code and effective date. Reruns reuse the master's contact ID for sequence
                // '1' and its local ID otherwise; the ID stays empty when the master row is
                // missing.
                if( !fromUpdateTransaction ) adrID = aid.getID( adrStr );
                else if( polType.charAt( 0 ) == 'I' ) {

                    IndmastBean indBean =
                            pcData.getIndmastByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- indBean = "
                        + ( indBean == null ? "null" : indBean.getPolicyNo() ) );
                    if( indBean != null ) {
                        adrID =
                                ( adRec.get( "sequence" ).charAt( 0 ) == '1' ) ? indBean
                                    .getContactAddressID() : indBean.getLocalAddressID();
                    }

                } else {// For Ordmast

                    OrdmastBean ordBean =
                            pcData.getOrdmastByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- ordBean = "
                        + ( ordBean == null ? "null" : ordBean.getPolicyNo() ) );
                    if( ordBean != null ) {
                        adrID =
                                ( adRec.get( "sequence" ).charAt( 0 ) == '1' ) ? ordBean
                                    .getContactAddressID() : ordBean.getLocalAddressID();
                    }
                }

                System.out.println( "adrID = " + adrID );

                getPhone( adrID, secV, adRec.get( "sequence" ) );
                adrOK = false;
                String cusID = "";
                String nameID = "";

                if( polType.charAt( 0 ) == 'I' ) {// update for Indmast

                    IndmastBean indBean =
                            pcData.getIndmastByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- indBean = "
                        + ( indBean == null ? "null" : indBean.getPolicyNo() ) );
                    // With an empty ID the master row is not touched, and nameID and cusID stay
                    // empty for the customer step.
                    if( ( indBean != null ) && ( adrID.length() > 0 ) ) {
                        IndmastBean newIndBean =
                                IndmastRecord.getIndmastBean( IndmastRecord
                                    .getRecord( indBean ) );

                        if( adRec.get( "sequence" ).charAt( 0 ) == '1' ) newIndBean
                            .setContactAddressID( adrID );
                        else newIndBean.setLocalAddressID( adrID );

                        try {
                            pcData.updateIndmast( user, indBean, newIndBean );
                            System.out.println( "-- update adrID : updateIndmast OK : "
                                + newIndBean.getPolicyNo() );
                            adrOK = true;
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateAddress : update ind adrID : "
                                + newIndBean.getPolicyNo() + " : " + e.getMessage() );
                        }
                        nameID = newIndBean.getNameID();
                        // cusID is the contact address ID just set, or the stored one when this
                        // address is a local address.
                        cusID = newIndBean.getContactAddressID();

                    }

                } else // update for OrdMAster

                {
                    OrdmastBean ordBean =
                            pcData.getOrdmastByPolicyNo( user, holRec.get( "policyNo" ) );
                    System.out.println( "-- ordBean = "
                        + ( ordBean == null ? "null" : ordBean.getPolicyNo() ) );
                    if( ( ordBean != null ) && ( adrID.length() > 0 ) ) {
                        OrdmastBean newOrdBean =
                                OrdmastRecord.getOrdmastBean( OrdmastRecord
                                    .getRecord( ordBean ) );

                        if( adRec.get( "sequence" ).charAt( 0 ) == '1' ) {
                            newOrdBean.setContactAddressID( adrID );
                        } else {
                            newOrdBean.setLocalAddressID( adrID );
                        }
                        try {
                            pcData.updateOrdmast( user, ordBean, newOrdBean );
                            System.out.println( "-- update adrID : updateOrdmast OK : "
                                + newOrdBean.getPolicyNo() );
                            adrOK = true;
                        } catch( Exception e ) {
                            adrOK = false;
                            e.printStackTrace();
                            System.out.println( "-- Error : updateAddress : update ord adrID : "
                                + newOrdBean.getPolicyNo() + " : " + e.getMessage() );
                        }
                        nameID = newOrdBean.getNameID();
                        cusID = newOrdBean.getContactAddressID();

                    }
                }
                // Looked up even when the ID is empty. Only an existing address row is rewritten.
                AddressBean addBean = pcData.getAddressByAddressID( user, adrID );
                System.out.println( "-- adrBean = "
                    + ( addBean == null ? "null" : addBean.getAddressID() ) );
                if( addBean != null ) {
                    AddressBean newAddBean =
                            AddressRecord.getAddressBean( AddressRecord
                                .getRecord( addBean ) );

                    newAddBean.setAddress( adRec.get( "address" ) );
                    newAddBean.setTumbon( adRec.get( "tumbon" ) );
                    newAddBean.setZipCode( adRec.get( "zipCode" ) );

                    try {
                        pcData.updateAddress( user, addBean, newAddBean );
                        System.out.println( "-- update address : updateAddress OK : "
                            + newAddBean.getAddressID() );
                    } catch( Exception e ) {
                        e.printStackTrace();
                        System.out.println( "-- Error : updateAddress : update address: "
                            + newAddBean.getAddressID() + " : " + e.getMessage() );
                    }
                }

                // Only the first-sequence address refreshes the customer record.
                if( adRec.get( "sequence" ).charAt( 0 ) == '1' ) {
                    updateCustomerFile( holRec, nameID, cusID );
                }

                result.addElement( new String[] { M.itoc( seq ), "address",
                    adrOK ? "Process Success" : "Process Fail" } );

            } // for

            System.out.println( "ok from Address" );
        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : updateAddress : " + e.getMessage() );
        }
    }

    /**
     * Runs only for an idNo that M.numeric accepts and a cardType of "01". A customer found by
     * reference ID gets the new name and address IDs, birth date and sex. Otherwise the customer
     * is looked up through the name's personID. If that customer's reference ID starts with "COM",
     * it is rewritten with the holder's data; if no customer exists, one is inserted. In both of
     * those cases the person row is then linked to the customer.
     */
    void updateCustomerFile( Record holRec, String nameID, String addID ) {
        try {

            System.out.println( "updateCustomerFile : " + nameID + " " + addID + " "
                + holRec.get( "idNo" ) );

            if( !M.numeric( holRec.get( "idNo" ) ) || ( holRec.get( "cardType" ).compareTo( "01" ) != 0 ) ) {
                return;
            }

            CustomerBean cusBean =
                    pcData.getCustomerByReferenceID( user, holRec.get( "idNo" ) );
            System.out.println( "-- cusBean by referenceID = "
                + ( cusBean == null ? "null" : cusBean.getCustomerID() + " "
                    + cusBean.getReferenceID() ) );

            if( cusBean != null ) {

                // Copied through a Record so that cusBean stays as the before-image for
                // updateCustomer.
                CustomerBean newCusBean =
                        CustomerRecord.getCustomerBean( CustomerRecord
                            .getRecord( cusBean ) );
                newCusBean.setContactNameID( nameID );
                newCusBean.setContactAddressID( addID );
                newCusBean.setBirthDate( holRec.get( "birthDate" ) );
                newCusBean.setSex( holRec.get( "sex" ) );

                try {
                    pcData.updateCustomer( user, cusBean, newCusBean );
                    System.out.println( "-- update customerNameID : updateCustomer OK : "
                        + newCusBean.getCustomerID() + " " + newCusBean.getReferenceID() );
                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out
                        .println( "-- Error : updateCustomerFile : update customerNameID : "
                            + newCusBean.getCustomerID() + " " + newCusBean.getReferenceID()
                            + " : " + e.getMessage() );
                }

            } else {

                NameBean nameBean = pcData.getNameByNameID( user, nameID );
                System.out.println( "-- nameBean = "
                    + ( nameBean == null ? "null" : nameBean.getNameID() + " "
                        + nameBean.getPersonID() ) );
                if( nameBean != null ) {
                    cusBean = pcData.getCustomerByCustomerID( user, nameBean.getPersonID() );
                    System.out.println( "-- cusBean by customerID = "
                        + ( cusBean == null ? "null" : cusBean.getCustomerID() + " "
                            + cusBean.getReferenceID() ) );
                    if( cusBean != null ) {
                        if( cusBean.getReferenceID().startsWith( "COM" ) ) { // for corporate
                            if( !holRec.get( "idNo" ).startsWith( "COM" ) ) {
                                System.out.println( "-- customer refID startsWith : COM" );
                                CustomerBean newCusBean =
                                        CustomerRecord.getCustomerBean( CustomerRecord
                                            .getRecord( cusBean ) );
                                newCusBean.setReferenceID( holRec.get( "idNo" ) );
                                newCusBean.setBirthDate( holRec.get( "birthDate" ) );
                                newCusBean.setSex( holRec.get( "sex" ) );
                                newCusBean.setContactNameID( nameID );
                                newCusBean.setContactAddressID( addID );

                                try {
                                    pcData.updateCustomer( user, cusBean, newCusBean );
                                    System.out
                                        .println( "-- update customerNameID : updateCustomer OK : "
                                            + newCusBean.getCustomerID() + " "
                                            + newCusBean.getReferenceID() );

                                } catch( Exception e ) {
                                    e.printStackTrace();
                                    System.out
                                        .println( "-- Error : updateCustomerFile : update customerNameID : "
                                            + cusBean.getCustomerID()
                                            + " "
                                            + cusBean.getReferenceID() + " : " + e.getMessage() );

                                }
                            }
                        }

                    } else {

                        cusBean = CustomerBean.newInstance();

                        // The new customer's ID is the person ID, so the person and the customer
                        // share one key.
                        cusBean.setCustomerID( nameBean.getPersonID() );
                        cusBean.setReferenceID( holRec.get( "idNo" ) );
                        cusBean.setReferenceType( holRec.get( "cardType" ) );
                        cusBean.setBirthDate( holRec.get( "birthDate" ) );
                        cusBean.setSex( holRec.get( "sex" ) );
                        cusBean.setContactNameID( nameID );
                        cusBean.setContactAddressID( addID );

                        try {
                            pcData.insertCustomer( user, cusBean );
                            System.out.println( "-- updateCustomerFile : insertCustomer OK : "
                                + cusBean.getCustomerID() + " " + cusBean.getReferenceID() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out
                                .println( "-- Error : updateCustomerFile : insert customer : "
                                    + cusBean.getCustomerID() + " "
                                    + cusBean.getReferenceID() + " : " + e.getMessage() );
                        }
                    }

                    PersonBean personBean = pcData.getPersonByPersonID( user, nameBean.getPersonID() );
                    System.out.println( "-- prsBean = "
                        + ( personBean == null ? "null" : personBean.getPersonID() ) );

                    if( personBean != null ) {

                        PersonBean newPersonBean =
                                PersonRecord.getPersonBean( PersonRecord
                                    .getRecord( personBean ) );

                        // Links the person to the customer found or inserted above. The link is
                        // written even when the customer insert failed.
                        newPersonBean.setCustomerID( cusBean.getCustomerID() );

                        try {
                            pcData.updatePerson( user, personBean, newPersonBean );
                            System.out.println( "-- updatePerson OK : "
                                + newPersonBean.getPersonID() + " "
                                + newPersonBean.getCustomerID() );
                        } catch( Exception e ) {
                            e.printStackTrace();
                            System.out.println( "-- Error : updateCustomerFile : update customerID : "
                                + newPersonBean.getPersonID() + " : " + e.getMessage() );
                        }
                    }
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : updateCustomerFile : " + e.getMessage() );
        }
    }

    /**
     * GetAddressID is called only when there are side records. adrID may be empty at this point.
     */
    void getPhone( String adrID, Vector addV, String seq ) {
        if( !addV.isEmpty() ) aid.doPhone( adrID, addV, seq );
    }

    /**
     * Returns the relationshipCode of the first type 'P' record whose sequence equals id, or "00"
     * when no record matches.
     */
    String getRelation( String id, Vector bnfV ) {
        String str = "00";
        Record bnfRec;

        for( int i = 0; i < bnfV.size(); i++ ) {
            bnfRec = (Record)bnfV.elementAt( i );
            if( ( bnfRec.get( "bnfType" ).charAt( 0 ) == 'P' )
                && ( bnfRec.get( "sequence" ).equals( id ) ) ) {
                str = bnfRec.get( "relationshipCode" );
                break;
            }
        }

        return str;
    }

    // for local use
    void updateBeneficiary( Record holRec, Vector bnfV, Vector persV, Vector secV ) {
        try {
            // Replaces an industrial or ordinary policy's beneficiaries. An empty vector returns
            // before anything is deleted. Otherwise every stored row is deleted, and each
            // beneficiary record is joined by sequence to type 'B' person records (personFlag "P")
            // and organization records (personFlag "C"). Each match gets the next running sequence
            // starting at 1, so a record with two matches yields two rows.
            System.out.println( " bnfV.size = " + bnfV.size() );
            int bnfOK = 0;
            if( bnfV.isEmpty() ) return;

            // The policy type comes from the plan code, not from the caller's branch in
            // updateMaster.
            String polType = ( PlanType.isIndustrialPlan( holRec.get( "planCode" ) ) ) ? "I" : "O";

            XTempList xtBnf =
                    pcData.selectBeneficiaryByPolicyNo( polType, holRec.get( "policyNo" ) );
            System.out.println( "-- xtBnf size = " + xtBnf.recordSize() );
            for( boolean next = xtBnf.first(); next; next = xtBnf.next()) {
                try {
                    pcData.deleteBeneficiary( user, xtBnf.get( "policyType" ), xtBnf
                        .get( "policyNo" ), xtBnf.get( "sequence" ) );
                    System.out.println( "-- deleteBeneficiary OK : "
                        + xtBnf.get( "policyType" ) + " " + xtBnf.get( "policyNo" ) + " "
                        + xtBnf.get( "sequence" ) );
                } catch( Exception e ) {
                    e.printStackTrace();
                    System.out.println( "-- Error : updateBeneficiary : delect bnf : "
                        + xtBnf.get( "policyType" ) + " " + xtBnf.get( "policyNo" ) + " "
                        + xtBnf.get( "sequence" ) + " : " + e.getMessage() );
                }
            }

            Record bnfRec;
            Record perRec;

            // running sequence of the inserted beneficiaries
            int bnfSeq = 0;
            // bnfOK ends as the outcome of the last insert. With no matches it stays 0, and the
            // "beneficiary" row reports failure.
            for( int i = 0; i < bnfV.size(); i++ ) {
                bnfRec = (Record)bnfV.elementAt( i );

                for( int j = 0; j < persV.size(); j++ ) {

                    perRec = (Record)persV.elementAt( j );
                    if( ( perRec.get( "type" ).charAt( 0 ) == 'B' )
                        && ( bnfRec.get( "sequence" )
                            .compareTo( perRec.get( "sequence" ) ) == 0 ) ) {

                        bnfSeq++;

                        BeneficiaryBean benefBean = BeneficiaryBean.newInstance();

                        benefBean.setPolicyType( polType );
                        benefBean.setPolicyNo( holRec.get( "policyNo" ) );
                        benefBean.setSequence( M.itoc( bnfSeq ) );
                        benefBean.setPreName( perRec.get( "preName" ) );
                        benefBean.setFirstName( perRec.get( "firstName" ) );
                        benefBean.setLastName( perRec.get( "lastName" ) );
                        benefBean.setRelationshipCode( bnfRec.get( "relationshipCode" ) );
                        benefBean.setPercentShare( bnfRec.get( "percentShare" ) );
                        benefBean.setBirthDate( perRec.get( "birthDate" ) );
                        benefBean.setIdNo( perRec.get( "idNo" ) );
                        benefBean.setPersonFlag( "P" );

                        bnfOK = 0;
                        try {
                            pcData.insertBeneficiary( user, benefBean );
                            System.out.println( "-- insertBeneficiary OK : "
                                + benefBean.getPolicyType() + " " + benefBean.getPolicyNo()
                                + " " + benefBean.getSequence() );
                            bnfOK = 1;
                        } catch( Exception e ) {
                            bnfOK = 0;
                            e.printStackTrace();
                            System.out
                                .println( "-- Error : updateBeneficiary : insert beneficiary : "
                                    + benefBean.getPolicyType() + " "
                                    + benefBean.getPolicyNo() + " " + benefBean.getSequence()
                                    + " : " + e.getMessage() );
                        }
                    }
                }
                for( int j = 0; j < secV.size(); j++ ) {

                    perRec = (Record)secV.elementAt( j );
                    if( ( perRec.get( "type" ).charAt( 0 ) == 'B' )
                        && ( bnfRec.get( "sequence" )
                            .compareTo( perRec.get( "sequence" ) ) == 0 ) ) {

                        bnfSeq++;

                        Record newBnfRec = BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() );
                        newBnfRec.set( ' ' );
                        newBnfRec
                            .set( "policyType",
                                ( PlanType.isIndustrialPlan( holRec.get( "planCode" ) ) ) ? "I"
                                    : "O" );
                        newBnfRec.set( "policyNo", holRec.get( "policyNo" ) );
                        newBnfRec.set( "sequence", M.itoc( bnfSeq ) );

                        // organization name is split into 30-character parts
                        int x = perRec.get( "organizationName" ).trim().length();
                        // The trimmed organization name is split into 30-character parts. Up to 30
                        // characters fill preName alone; a shorter name also sets firstName to an
                        // empty string. 31 to 59 characters add firstName. 60 to 89 fill preName
                        // and firstName with 30 characters each and put any remainder in lastName.
                        // 90 or more set none of the three.
                        int len = x / 30;
                        int mod = x % 30;
                        System.out.println( "div = " + len + " modd = " + mod );

                        if( len <= 1 ) {

                            int lll = ( x < 30 ) ? x : 30;

                            newBnfRec.set( "preName", perRec.get( "organizationName" ).trim()
                                .substring( 0, lll ) );
                            if( mod > 0 ) {
                                newBnfRec.set( "firstName", perRec.get( "organizationName" ).trim()
                                    .substring( lll ) );
                            }
                        } else if( len == 2 ) {
                            newBnfRec.set( "preName", perRec.get( "organizationName" ).trim()
                                .substring( 0, 30 ) );
                            newBnfRec.set( "firstName", perRec.get( "organizationName" ).trim()
                                .substring( 30, 60 ) );
                            if( mod > 0 ) {
                                newBnfRec.set( "lastName", perRec.get( "organizationName" ).trim()
                                    .substring( 60 ) );
                            }
                        }
                        newBnfRec.set( "relationshipCode", bnfRec.get( "relationshipCode" ) );
                        newBnfRec.set( "percentShare", bnfRec.get( "percentShare" ) );
                        newBnfRec.set( "personFlag", "C" );

                        bnfOK = 0;
                        try {
                            pcData.insertBeneficiary( user, BeneficiaryRecord.getBeneficiaryBean( newBnfRec ) );
                            System.out.println( "-- insertBeneficiary OK " + newBnfRec.get( "policyType" )
                                + " " + newBnfRec.get( "policyNo" ) + " " + newBnfRec.get( "sequence" ) );
                            bnfOK = 1;
                        } catch( Exception e ) {
                            bnfOK = 0;
                            e.printStackTrace();
                            System.out.println( "-- Error : updateBeneficiary : insert beneficiary : "
                                + newBnfRec.get( "policyType" ) + " " + newBnfRec.get( "policyNo" ) + " "
                                + newBnfRec.get( "sequence" ) + " : " + e.getMessage() );
                        }
                    }
                }

            } // for

            seq++;
            // A single "beneficiary" row covers all inserts.
            result.addElement( new String[] { M.itoc( seq ), "beneficiary",
                ( bnfOK != 0 ) ? "Process Success" : "Process Fail" } );

        } catch( Exception e ) {
            e.printStackTrace();
            System.out.println( "-- Error : updateBeneficiary : " + e.getMessage() );
        }
    } // updateBeneficiary

    void closeAllFile() {
    }

    /**
     * Returns characters 1–3 of the distributor's strID and parentStrID, found through the NB
     * application's sales ID. The argument is tried first as a temporary policy number, then as a
     * policy number. A missing record or an exception returns two empty strings, which callers
     * then compare against the BankAssure codes.
     */
    private String[] getBranchAndBankCode( String tmpPolicyNo ) {
        String[] ans = { "", "" };
        try {

            NbapplicationBean nbaBean = cbCenter.getNbapplicationByTempPolicyNo( user, tmpPolicyNo );

            if( nbaBean == null ) {
                nbaBean = cbCenter.getNbapplicationByPolicyNo( user, tmpPolicyNo );
                if( nbaBean == null ) {
                    return ans;
                }
            }

            DistributorBean disBean =
                    cuCenter.getDistributorBySalesID( user, nbaBean.getSalesID() );

            if( disBean == null ) {
                return ans;
            }

            String strID = disBean.getStrID();
            String parentStrID = disBean.getParentStrID();

            ans[0] = strID.substring( 1, 4 );
            ans[1] = parentStrID.substring( 1, 4 );

            return ans;

        } catch( Exception e ) {
            e.printStackTrace();
            return ans;

        }

    }

}
