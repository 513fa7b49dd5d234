/*
 * Converts an NsresponseBean to a Record of layout nsresponse@cbranch, and casts
 * BeanRecord.toBean's result back to NsresponseBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NsresponseBean and a Record of nsresponse@cbranch.
public class NsresponseRecord {
	public static Record getRecord(NsresponseBean bean) {
		return BeanRecord.toRecord(bean, "nsresponse@cbranch");
	}

	public static NsresponseBean getNsresponseBean(Record record) {
		return (NsresponseBean) BeanRecord.toBean(record, NsresponseBean.class);
	}
}
