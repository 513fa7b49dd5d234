/*
 * getRecord passes the bean and layout name inletter@cunderwrite to BeanRecord.toRecord.
 * getInletterBean casts BeanRecord.toBean's result to InletterBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InletterBean and a Record of inletter@cunderwrite.
public class InletterRecord {
	public static Record getRecord(InletterBean bean) {
		return BeanRecord.toRecord(bean, "inletter@cunderwrite");
	}

	public static InletterBean getInletterBean(Record record) {
		return (InletterBean) BeanRecord.toBean(record, InletterBean.class);
	}
}
