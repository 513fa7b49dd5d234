/*
 * Decides whether a case may skip the attachment step. It may when the branch and partner match
 * one of three fixed pairs, the partner is a leasing partner, the branch is consumer finance, or
 * the plan code is GT12.
 */
package rte.bl.underwrite.checker;

import utility.support.Branch;
import utility.underwrite.BankAssure;

/**
 * ตรวจสอบสถานะการข้ามสถานะ Attachment จากเงื่อนไข ที่ระบุสถานะข้าม Attachment เอาไว้
 *
 **/
class SkipAttachmentChecker {

    private final String[][] PARTNER_SKIP_ATTACHMENT = { {BankAssure.TLBRANCH_TCRB_TLP, BankAssure.TCRB_TLP },
                                                         {BankAssure.TLBRANCH_KTC_TMK, BankAssure.KTC_TMK },
                                                         {BankAssure.TLBRANCH_AEON_TMK, BankAssure.AEON_TMK } };

    private final String[]   PLAN_SKIP_ATTACHMENT = { "GT12" };

    /**
     * ตรวจสอบสถานะการข้าม Attachment
     *
     * @param branch - กลุ่มธุรกิจ
     * @param partner - shortname ของ Partner
     * @param plan - planCode
     */
    boolean isSkipAttachment( final String branch, final String partner, final String plan ) {
        return  (isPartnerSkipAttachment( branch, partner )
                  || isPlanSkipAttachment( plan ));
    }

    /**
     * Branch and partner must match the same pair together, so a listed partner under a different
     * branch does not match through the table.
     */
    boolean isPartnerSkipAttachment( final String branch, final String partner ) {
        for( String[] pair : PARTNER_SKIP_ATTACHMENT )
            if( branch.equals( pair[0] )
             && partner.equals( pair[1] ) )
                return true;
        if( BankAssure.isLeasingPartner( partner ) )
            return true;
        if( Branch.isConsumerFinance( branch ) )
            return true;

        return false;
    }

    /**
     * The plan code must match a listed plan exactly, with case counted.
     */
    boolean isPlanSkipAttachment( final String planCode ) {
        for( String plan : PLAN_SKIP_ATTACHMENT )
            if( planCode.equals( plan ) )
                return true;

        return false;
    }
}
