/*
 * Scans every hkbn record of the period named by argx[0]. It picks applications whose policyNo
 * fails the M.itis '0' test and whose first hrid record, reached from applicationNo plus a fixed
 * suffix, belongs to the same application with status 'C'. For those, when no rider record exists
 * for policyNo plus that hrid riderType, it prints the policy and deletes its guardian record.
 */
package rte.bl.underwrite.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListNCKB {

  public static void main(String[] argx) {
          Mrecord hkbn = Masic.opens("hkbn"+argx[0]+"@cunderwrite") ;
      
          Mrecord hropn = Masic.opens("hrid"+argx[0]+"@cunderwrite")  ;
          Mrecord ap = Masic.opens("appln"+argx[0]+"@cunderwrite")  ;
          Mrecord rd = Masic.opens("rider@mstpolicy") ;
          Mrecord gd = Masic.opens("guardian@mstpolicy") ;
          for  (boolean more = hkbn.first() ; more; more = hkbn.next() ){
          // The && chain short-circuits in a needed order: ap must be positioned on the
          // application before its policyNo is read, and the applicationNo check on hropn rejects
          // an equalGreat that landed on a later application.
          if(ap.equal(hkbn.get("applicationNo")) && !M.itis( ap.get("policyNo"),'0') 
           && hropn.equalGreat(hkbn.get("applicationNo")+M.stou("\u00a4\u00ba")) && 
           hropn.get("applicationNo").compareTo(hkbn.get("applicationNo"))==0 && hropn.get("status").charAt(0) == 'C') {
            // The rider key is policyNo followed directly by riderType, and the delete acts on the
            // guardian record that gd.equal has just positioned on.
            if (!rd.equal(ap.get("policyNo") + hropn.get("riderType")) &&
                  gd.equal(ap.get("policyNo"))) {
              System.out.println("Found  = " + ap.get("policyNo"));
              gd.delete();
            }
          }
        }
      }
  }
