/*
 * Keeps the app's counters, flags, current selections and account strings in memory, and persists
 * all of them together as one small XML document in the file "wnsetting" under
 * Global.getSettingPath(). Each setter changes one field and then rewrites the whole document.
 * Most setters do this through save(), which hands runSave() to a background AsyncTask and returns
 * at once. setEulaOK, setHasGuide and setHasSample call runSave() directly and block until the
 * file is written. runSave() is synchronized on the instance, so direct and background writes
 * never overlap. load() parses the same file back into the fields, while load2() and save2() keep
 * only the number and flag fields in SharedPreferences and need mContext to be non-null.
 */
package com.zenvetia.wnutility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Xml;

import com.zenvetia.wnfilesystem.WNFileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class WNSetting
{
	/**
	 * Numeric counters. setNoteIndex and setSeqIndex wrap them back to 1 above 999999, but load()
	 * and load2() store whatever value they read.
	 */
	private Integer m_NoteIndex;
	private Integer m_SeqIndex;
	private Boolean m_IsFirstRun;
	private Boolean m_HasSample;
	private Boolean m_HasGuide;
	private Boolean m_EulaOK;
	private Boolean m_HasShowTip;
	private String m_SelectNoteID;
	private String m_SelectPageID;
	private String m_SelectCate;
	private String m_DropBoxUserName;
	private String m_DropBoxPW;
	private String m_DbankUserName;
	private String m_DbankPW;
	
	/**
	 * Fixed at construction and shared by load() and runSave(), so reading and writing always
	 * address the same file.
	 */
	private String m_SettingFilePath;
	
	/**
	 * Only load2() and save2() use this, and the constructor leaves it null.
	 */
	private Context mContext;
	
	/**
	 * Sets defaults that stay in effect until load() or load2() replaces them; the constructor
	 * itself reads nothing from storage.
	 */
	public WNSetting()
	{
		m_NoteIndex = 1;	// NoteIndex starts from 1
		m_SeqIndex = 1;
		m_IsFirstRun = true;
		m_HasSample = false;
		m_HasGuide  = false;
		m_EulaOK = false;
		m_HasShowTip = false;
		m_SelectNoteID = "";
		m_SelectPageID = "";
		m_SelectCate = "";
		m_DropBoxUserName = "";
		m_DropBoxPW = "";
		m_DbankUserName = "";
		m_DbankPW = "";
		m_SettingFilePath = "";
		
		mContext = null;
		
		m_SettingFilePath = Global.getSettingPath() + File.separator + "wnsetting";
	}
	
	public String getSelectCate() {
		return m_SelectCate;
	}

	public void setSelectCate(String selectCate) {
		m_SelectCate = selectCate;
		// save() only schedules the write, so the file may still hold the old value when this
		// returns.
		save();
	}

	public String getSelectNoteID() {
		return m_SelectNoteID;
	}

	public void setSelectNoteID(String selectNoteID) {
		this.m_SelectNoteID = selectNoteID;
		save();
	}
	
	public String getSelectPageID() {
		return m_SelectPageID;
	}

	public void setSelectPageID(String selectPageID) {
		this.m_SelectPageID = selectPageID;
		save();
	}
	
	public boolean getHasShowTip() {
		return m_HasShowTip;
	}

	public void setHasShowTip(boolean hasShowTip) {
		this.m_HasShowTip = hasShowTip;
		save();
	}
	
	public boolean getEulaOK() {
		return m_EulaOK;
	}

	public void setEulaOK(boolean eulaOK) {
		this.m_EulaOK = eulaOK;
		// Written synchronously on the caller's thread, so the file holds the new flag once this
		// method returns.
		runSave();
	}
	
	public int getNoteIndex() {
		return m_NoteIndex;
	}

	public void setNoteIndex(int noteIndex) {
		this.m_NoteIndex = noteIndex;
		// Wrap rule: 999999 is kept and 1000000 becomes 1. Values at or below 999999, including
		// zero and negatives, pass through unchanged.
		if (m_NoteIndex > 999999)
			m_NoteIndex = 1;
		
		save();
	}

	public int getSeqIndex() {
		return m_SeqIndex;
	}


	public void setSeqIndex(int seqIndex) {
		this.m_SeqIndex = seqIndex;
		if (m_SeqIndex > 999999)
			m_SeqIndex = 1;
		save();
	}
	
	public boolean getHasGuide() {
		return m_HasGuide;
	}

	public void setHasGuide(boolean hasGuide) {
		this.m_HasGuide = hasGuide;
		runSave();
	}
	
	public boolean getIsFirstRun() {
		return m_IsFirstRun;
	}


	public void setIsFirstRun(boolean isFirstRun) {
		this.m_IsFirstRun = isFirstRun;
		save();
	}
	
	public boolean getHasSample() {
		return m_HasSample;
	}


	public void setHasSample(boolean hasSample) {
		this.m_HasSample = hasSample;
		runSave();
	}
	
	public String getDropBoxUserName() {
		return m_DropBoxUserName;
	}
	
	public void setDropBoxUserName(String aDropBoxUserName)
	{
		m_DropBoxUserName = aDropBoxUserName;
		save();
	}
	
	public String getDropBoxPW() {
		return m_DropBoxPW;
	}
	
	public void setDropBoxPW(String aDropBoxPW)
	{
		m_DropBoxPW = aDropBoxPW;
		save();
	}
	
	public String getDbankUserName() {
		return m_DbankUserName;
	}
	
	public void setDbankUserName(String aDbankUserName)
	{
		m_DbankUserName = aDbankUserName;
		save();
	}
	
	public String getDbankPW() {
		return m_DbankPW;
	}
	
	public void setDbankPW(String aDbankPW)
	{
		m_DbankPW = aDbankPW;
		save();
	}
	
	/**
	 * Maps one element name to its field and ignores names it does not know. The number fields use
	 * Integer.parseInt, so non-numeric text throws NumberFormatException, which load() does not
	 * catch. The flag fields use Boolean.parseBoolean, so any text other than "true" in any letter
	 * case gives false.
	 */
	private void tagToValue(String tag, String value)
	{
		if (tag.equals("NoteIndex"))
		{
			m_NoteIndex = Integer.parseInt(value);
		}
		else if (tag.equals("SeqIndex"))
		{
			m_SeqIndex = Integer.parseInt(value);
		}
		else if (tag.equals("IsFirstRun"))
		{
			m_IsFirstRun = Boolean.parseBoolean(value);
		}
		else if (tag.equals("HasGuide"))
		{
			m_HasGuide = Boolean.parseBoolean(value);
		}
		else if (tag.equals("HasSample"))
		{
			m_HasSample = Boolean.parseBoolean(value);
		}
		else if (tag.equals("EulaOK"))
		{
			m_EulaOK = Boolean.parseBoolean(value);
		}
		else if (tag.equals("HasShowTip"))
		{
			m_HasShowTip = Boolean.parseBoolean(value);
		}
		else if (tag.equals("SelectNoteID"))
		{
			m_SelectNoteID = value;
		}
		else if (tag.equals("SelectPageID"))
		{
			m_SelectPageID = value;
		}
		else if (tag.equals("SelectCate"))
		{
			m_SelectCate = value;
		}
		else if (tag.equals("DropBoxUserName"))
		{
			m_DropBoxUserName = value;
		}
		else if (tag.equals("DropBoxPW"))
		{
			m_DropBoxPW = value;
		}
		else if (tag.equals("DbankUserName"))
		{
			m_DbankUserName = value;
		}
		else if (tag.equals("DbankPW"))
		{
			m_DbankPW = value;
		}
	}
	
	public void load()
	{
		String data = null;
		try
		{
			File rFile = new File(m_SettingFilePath);			
			// With no file yet, the fields keep their constructor defaults.
			if(!rFile.exists())
			{
				return;
			}
			FileInputStream fis = new FileInputStream(rFile);
			InputStreamReader isr = new InputStreamReader(fis);
			// The buffer is sized from available() and filled by a single read call.
			char[] inputBuffer = new char[fis.available()];
			isr.read(inputBuffer);
			data = new String(inputBuffer);
			isr.close();
			fis.close();
		}
		catch (FileNotFoundException e)
		{
		}
		catch (IOException e)
		{
		}

		XmlPullParserFactory factory = null;
		try
		{
			factory = XmlPullParserFactory.newInstance();
		}
		catch (XmlPullParserException e)
		{
		}  
		factory.setNamespaceAware(true);
		XmlPullParser xpp = null;
		try
		{
			xpp = factory.newPullParser();
		}
		catch (XmlPullParserException e)
		{
		}
		try
		{
			xpp.setInput(new StringReader(data));
		}
		catch (XmlPullParserException e)
		{
		}
		int eventType = 0;
		try
		{
			eventType = xpp.getEventType();
		}
		catch (XmlPullParserException e)
		{
		}  
		String sTag = null;
		// Walks the parse events: each START_TAG records the element name, and the TEXT that
		// follows is passed with that name to tagToValue. Example:
		// <userData><NoteIndex>5</NoteIndex> gives START_TAG userData, START_TAG NoteIndex, then
		// TEXT "5", which sets m_NoteIndex to 5. End tags change nothing.
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_DOCUMENT)
			{
			}
			else if (eventType == XmlPullParser.START_TAG)
			{
				sTag = xpp.getName();
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
			}
			else if (eventType == XmlPullParser.TEXT)
			{
				tagToValue(sTag, xpp.getText());
			}
			try
			{
				eventType = xpp.next();
			}
			catch (XmlPullParserException e)
			{
				e.printStackTrace();
				// a malformed file cannot be parsed further
				break;
			}
			catch (IOException e)
			{
				// Fields set before the failure keep their parsed values; later ones keep what
				// they had.
				e.printStackTrace();
				break;
			}
		}
	}	
	
	/**
	 * Reads only the number and flag fields from the private "setting" preferences, because the
	 * selection and account strings are not stored there. The missing-key default for both
	 * counters is 0, not the constructor's 1.
	 */
	public void load2()
	{
		SharedPreferences settings = mContext.getSharedPreferences("setting", 0);
		m_NoteIndex = settings.getInt("NoteIndex", 0);
		m_SeqIndex = settings.getInt("SeqIndex", 0);
		m_IsFirstRun = settings.getBoolean("IsFirstRun", true);
		m_HasSample = settings.getBoolean("HasSample", false);
		m_HasGuide = settings.getBoolean("HasGuide", false);
		m_EulaOK = settings.getBoolean("EulaOK", false);
		m_HasShowTip = settings.getBoolean("HasShowTip", false);
	}
	
	/**
	 * Writes one <Name>value</Name> element. Serializer exceptions are caught and dropped here, so
	 * runSave() goes on with the next item.
	 */
	private void addItem(XmlSerializer xmlSerializer, String value, String Name)
	{
		try
		{
			xmlSerializer.startTag(null, Name);
			xmlSerializer.text(value);
			xmlSerializer.endTag(null, Name);
		}
		catch (IllegalArgumentException e)
		{
		}
		catch (IllegalStateException e)
		{
		}
		catch (IOException e)
		{
		}
	}
	
	/**
	 * Each call starts a new task and returns immediately. runSave() reads the fields when it
	 * runs, not when it is scheduled, so a task writes whatever the values are at that moment.
	 */
	public void save()
	{
		SaveTask aSaveTask = new SaveTask();
		aSaveTask.execute();				
	}
	
	/**
	 * Writes the same subset that load2() reads. commit() writes synchronously, and its result is
	 * ignored.
	 */
	public void save2()
	{
		SharedPreferences settings = mContext.getSharedPreferences("setting", 0);
		SharedPreferences.Editor PE = settings.edit();
		PE.putInt("NoteIndex", m_NoteIndex);
		PE.putInt("SeqIndex", m_SeqIndex);
		PE.putBoolean("IsFirstRun", m_IsFirstRun);
		PE.putBoolean("HasSample", m_HasSample);
		PE.putBoolean("HasGuide", m_HasGuide);
		PE.putBoolean("EulaOK", m_EulaOK);
		PE.putBoolean("HasShowTip", m_HasShowTip);
		PE.commit();
	}
	
	/**
	 * Opening the output stream truncates the file at once. The whole document is then built in a
	 * StringWriter and written with one write call. Element order here need not match load(),
	 * which matches fields by name.
	 */
	private synchronized void runSave()
	{
		try
		{
			WNFileManager.checkDirExist(Global.getSettingPath());
			File fSetting = new File(m_SettingFilePath);
			FileOutputStream fileos = new FileOutputStream(fSetting);
			
			XmlSerializer xmlSerializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			xmlSerializer.setOutput(writer);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag(null, "userData");
			addItem(xmlSerializer, m_NoteIndex.toString(), "NoteIndex");
			addItem(xmlSerializer, m_SeqIndex.toString(), "SeqIndex");
			addItem(xmlSerializer, m_IsFirstRun.toString(), "IsFirstRun");
			addItem(xmlSerializer, m_HasSample.toString(), "HasSample");
			addItem(xmlSerializer, m_HasGuide.toString(), "HasGuide");
			addItem(xmlSerializer, m_EulaOK.toString(), "EulaOK");
			addItem(xmlSerializer, m_HasShowTip.toString(), "HasShowTip");
			addItem(xmlSerializer, m_SelectNoteID, "SelectNoteID");
			addItem(xmlSerializer, m_SelectPageID, "SelectPageID");
			addItem(xmlSerializer, m_SelectCate, "SelectCate");
			addItem(xmlSerializer, m_DropBoxUserName, "DropBoxUserName");
			addItem(xmlSerializer, m_DropBoxPW, "DropBoxPW");
			addItem(xmlSerializer, m_DbankUserName, "DbankUserName");
			addItem(xmlSerializer, m_DbankPW, "DbankPW");
			xmlSerializer.endTag(null, "userData");
			xmlSerializer.endDocument();
			xmlSerializer.flush();
			String dataWrite = writer.toString();
			// getBytes() uses the platform default charset, UTF-8 on Android, which matches the
			// encoding declared in startDocument.
			fileos.write(dataWrite.getBytes());	
			fileos.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Background wrapper around runSave(). As an inner class it keeps a reference to its WNSetting
	 * until the task finishes.
	 */
	private class SaveTask extends AsyncTask<Long, Integer, Long>
	{
		@Override
		protected Long doInBackground(Long... urls)
		{
			runSave();
			return 0L;
		}		
	}
}
