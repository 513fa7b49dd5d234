/*
 * Forwards the insured's email list from a submitted application to the InsertDMApp Rte class and
 * maps its reply to a response code and message.
 */
package rte.bl.underwrite.directmarketing.webservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import manit.rte.Result;

import utility.rteutility.PublicRte;

@WebService(serviceName = "DirectMarketing")
public class DirectMarketing {

    /**
     * Web service operation
     *
     * @param app
     * @return response code
     */

    @WebMethod(operationName = "sendApp")
    public ApplicationResponseType sendApp(@WebParam(name = "app") ApplicationType app) {

        ApplicationResponseType response = new ApplicationResponseType();

        PublicRte.setRemote(false);
        Object para = new Object();
        para = app.insrued.email;
        // The target class is named by string, so renaming InsertDMApp breaks this call.
        Result res = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.directmarketing.webservice.InsertDMApp", para);

        // Status 0 expects a String array holding the code, then the message.
        if (res.status() == 0) {
            String data[] = (String[])res.value();

            response.setResponseCode(data[0]);
            response.setResponseMessage(data[1]);
        }
        else
        {
            // error from Rte
            response.setResponseCode("001");
            // Any other status reports code "001" with the Rte value as the message.
            response.setResponseMessage((String)res.value());
        }
        return response;
    }
}
