/*
 * Delegates both conversions to BeanRecord. It supplies the layout name warnpolicy@cunderwrite for
 * bean to Record, and the WarnpolicyBean class for the reverse.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between WarnpolicyBean and a Record of warnpolicy@cunderwrite.
public class WarnpolicyRecord {
	public static Record getRecord(WarnpolicyBean bean) {
		return BeanRecord.toRecord(bean, "warnpolicy@cunderwrite");
	}

	public static WarnpolicyBean getWarnpolicyBean(Record record) {
		return (WarnpolicyBean) BeanRecord.toBean(record, WarnpolicyBean.class);
	}
}
