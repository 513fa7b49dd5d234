/*
 * Converts between a BttrfbankBean and a Record by passing BeanRecord the fixed layout name
 * bttrfbank@srvservice, so callers never spell that name themselves.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BttrfbankBean and a Record of bttrfbank@srvservice.
public class BttrfbankRecord {
	public static Record getRecord(BttrfbankBean bean) {
		return BeanRecord.toRecord(bean, "bttrfbank@srvservice");
	}

	public static BttrfbankBean getBttrfbankBean(Record record) {
		return (BttrfbankBean) BeanRecord.toBean(record, BttrfbankBean.class);
	}
}
