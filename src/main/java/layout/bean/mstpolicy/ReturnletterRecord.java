/*
 * Static helpers hand the bean to BeanRecord.toRecord with the returnletter@mstpolicy layout name,
 * and cast BeanRecord.toBean's result back to ReturnletterBean.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReturnletterBean and a Record of returnletter@mstpolicy.
public class ReturnletterRecord {
	public static Record getRecord(ReturnletterBean bean) {
		return BeanRecord.toRecord(bean, "returnletter@mstpolicy");
	}

	public static ReturnletterBean getReturnletterBean(Record record) {
		return (ReturnletterBean) BeanRecord.toBean(record, ReturnletterBean.class);
	}
}
