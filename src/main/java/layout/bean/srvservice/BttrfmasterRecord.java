/*
 * Converts between a BttrfmasterBean and a Record through BeanRecord, using the fixed layout name
 * bttrfmaster@srvservice and casting the result of toBean back.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BttrfmasterBean and a Record of bttrfmaster@srvservice.
public class BttrfmasterRecord {
	public static Record getRecord(BttrfmasterBean bean) {
		return BeanRecord.toRecord(bean, "bttrfmaster@srvservice");
	}

	public static BttrfmasterBean getBttrfmasterBean(Record record) {
		return (BttrfmasterBean) BeanRecord.toBean(record, BttrfmasterBean.class);
	}
}
