/*
 * Looks up signer details for a branch. The branch is replaced by its region code when portbook
 * flags it as a region branch. Region_signer rows for doc types "4" and "6" then give user IDs
 * whose employee data fills a three-string array.
 */
package rte.bl.underwrite.laser;

import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.Region_signerBean;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.PortbookDAO;
import rte.bl.dataaccess.cunderwrite.Region_signerDAO;

import utility.service.EmployeeInfo;

public class TskSigner extends MrteUsr {

    public boolean paramOK(Object input) {
        return true;
    }

    @Override
    public Object result(Object arg0) throws Exception {
        String region = arg0.toString();
        {
            PortbookDAO portbookDAO = new PortbookDAO(user);
            PrimaryKey pk = new PrimaryKey();
            pk.addKey("branch", region);
            // A branch with no portbook row, or one not flagged "Y", is used unchanged as the
            // region code.
            PortbookBean foundBean = (PortbookBean) portbookDAO.equal(pk);
            if (foundBean != null) {
                if (foundBean.getIsRegionBranch().compareTo("Y") == 0) {
                    region = foundBean.getRegionCode();
                }
            }

        }

        String[] search = new String[3];
        {
                 Region_signerDAO rsdao = new Region_signerDAO(user);
                      PrimaryKey pk = new PrimaryKey();
                      pk.addKey("regionCode",region);
                      pk.addKey("docType","4");
                Region_signerBean rsbean= (Region_signerBean)rsdao.equal(pk);
                // All slots start as empty strings, so a missing signer row yields "" rather than
                // null.
                search[0]="";
                search[1]="";
                search[2]="";
                if ( rsbean!=null){
                    String empInfo[]=EmployeeInfo.searchEmployeeInfo(rsbean.getUserID(),true);
                      // Slot 0 joins employee fields 5 and 6 with no space and adds field 7 after
                      // a space; slot 1 is field 2. The docType "6" signer fills only slot 2,
                      // built the same way as slot 0.
                      search[0]=empInfo[5]+empInfo[6]+" "+empInfo[7];
                     search[1]=empInfo[2];
                 }

                    }

                {
               Region_signerDAO rsdao = new Region_signerDAO(user);
               PrimaryKey pk2 = new PrimaryKey();
               pk2.addKey("regionCode",region);
               pk2.addKey("docType","6");
               Region_signerBean rdbean= (Region_signerBean)rsdao.equal(pk2);

               if(rdbean!=null){
               String empInfo[]=EmployeeInfo.searchEmployeeInfo(rdbean.getUserID(),true);
               search[2]=empInfo[5]+empInfo[6]+" "+empInfo[7];
               }
               else
               {
                   search[2]="";
                 }
             }


            return search;
    }

}
