/*
 * Shows one note's attributes (name, keyword, description, colour style and category) and writes
 * any changes back when the back key is pressed. onStart posts timerRun, which hides the loading
 * view on the next layout pass and calls Init. Init loads the note for Global.SelectNoteBase and
 * fills the fields and both spinners. The spinner listeners keep m_SelectedNoteStyle and
 * m_SelectedCateName current, and saveNote compares them and the text fields against m_Note,
 * saving only if at least one differs.
 */
package com.zenvetia.wnedit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase.NoteStyle;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.Global.ViewMode;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class NoteAttribute extends Activity {
	/**
	 * Labels for the five styles; position i stands for the NoteStyle whose value is i+1.
	 */
	private String[]				m_NoteStyles = null;
	/**
	 * Style picked in the spinner; saveNote compares it with m_Note.style.
	 */
	private NoteStyle				m_SelectedNoteStyle = NoteStyle.AppleGreen;
	/**
	 * Picked category label; the unfiled label means the note has no category.
	 */
	private String					m_SelectedCateName = null;
	/**
	 * Spinner items: the unfiled label at position 0, then the Global.CategoryList names, so
	 * position p > 0 is CategoryList index p-1.
	 */
	private ArrayList<String>		m_CateList = null;
	/**
	 * Loaded by Init; saveNote reads its fields, so it relies on Init having succeeded.
	 */
	private WNNote					m_Note = null;
	private Handler 				mHandlerTime =  new Handler();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_attribute_main);
    }

    protected void onStart() {
    	// Init runs 500 ms after each start, not in onCreate, so returning to the activity reloads
    	// the note from file and resets every field.
    	mHandlerTime.postDelayed(timerRun, 500);
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onStart();
    }
    
    private final Runnable timerRun = new Runnable() {
        public void run() {
        	final LinearLayout layout = (LinearLayout)findViewById(R.id.edit_note_att);
            ViewTreeObserver vto = layout.getViewTreeObserver();
            // Fires on the next layout pass after Init has filled the views, hides the loading
            // view once, then unregisters itself.
            vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                	findViewById(R.id.layout_loading).setVisibility(View.GONE);
                	layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        	// If no note can be loaded, the activity closes; both branches drop any other pending
        	// post of this runnable.
        	if (Init() == false) {
        		mHandlerTime.removeCallbacks(timerRun);
        		NoteAttribute.this.finish();
        	}
        	else {
        		mHandlerTime.removeCallbacks(timerRun);
        	}
        };
    };
    
    private boolean Init() {
        // The order must match NoteStyle values: setNoteAttributeValue selects index getValue()-1
        // and the listener maps position p back to getNoteStyle(p+1).
        m_NoteStyles = new String[5];
        m_NoteStyles[0] = getString(R.string.note_setting_apple_green);
        m_NoteStyles[1] = getString(R.string.note_setting_ocean_blue);
        m_NoteStyles[2] = getString(R.string.note_setting_califonia_orange);
        m_NoteStyles[3] = getString(R.string.note_setting_violet_purple);
        m_NoteStyles[4] = getString(R.string.note_setting_ruby_red);
        
    	// With nothing selected, the first note in Global.AllNoteBase becomes the global
    	// selection.
    	if (Global.SelectNoteBase == null) {
    		if (Global.AllNoteBase != null && Global.AllNoteBase.size() > 0) {
    			Global.SelectNoteBase = Global.AllNoteBase.get(0);
    		}
    	}
    	
    	if (Global.SelectNoteBase != null) {
    		m_Note = new WNNote();
    		// Any result other than SUCCESS leaves Init returning false.
    		Err.Wnxf aSuccess =  WNFileBase.getNote(Global.SelectNoteBase.identifier,
    				m_Note);
    		if (aSuccess == Err.Wnxf.SUCCESS) {
    			m_SelectedNoteStyle = m_Note.style;
    			setNoteAttributeValue(m_Note);
        		return true;
    		}
    	}
    	
    	return false;
    }
    
    /**
     * Maps a style to its label; any unlisted style gets the apple green label.
     */
    private String getNoteStyleString(NoteStyle aStyle) {
    	String sReturn = null;
    	switch (aStyle) {
	    	case AppleGreen: {
	    		sReturn = getString(R.string.note_setting_apple_green);
	    		break;
	    	}
	    	case OceanBlue: {
	    		sReturn = getString(R.string.note_setting_ocean_blue);
	    		break;
	    	}
	    	case Orange: {
	    		sReturn = getString(R.string.note_setting_califonia_orange);
	    		break;
	    	}
	    	case RomanticPurple: {
	    		sReturn = getString(R.string.note_setting_violet_purple);
	    		break;
	    	}
	    	case RubyRed: {
	    		sReturn = getString(R.string.note_setting_ruby_red);
	    		break;
	    	}
	    	default: {
	    		sReturn = getString(R.string.note_setting_apple_green);
	    		break;
	    	}
    	}
    	return sReturn;
    }
    
    private void setNoteAttributeValue(WNNote aNote) {
    	// A style whose value is 1 selects spinner position 0.
    	initNoteStyleSpinner(aNote.style.getValue() - 1);
    	initCateSpinner(aNote.categories);
    	
    	EditText et_keyword = (EditText)findViewById(R.id.et_keyword);
    	if (et_keyword != null) {
    		et_keyword.setText(aNote.keyword);
    	}
    	
    	EditText et_desc = (EditText)findViewById(R.id.et_desc);
    	if (et_desc != null) {
    		et_desc.setText(aNote.desc);
    	}
    	
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    	
    	TextView tv_create_time_value = (TextView)findViewById(R.id.tv_create_time_value);
    	if (tv_create_time_value != null) {
    		// Stored times are Unix timestamps and are formatted by PPUtility for display.
    		String sCreateTime = PPUtility.convertFromUnixTimestampDetail(aNote.createdTime);
    		tv_create_time_value.setText(sCreateTime);
    	}
    	
    	TextView tv_modify_time_value = (TextView)findViewById(R.id.tv_modify_time_value);
    	if (tv_modify_time_value != null) {
    		String sModifyeTime = PPUtility.convertFromUnixTimestampDetail(aNote.modifiedTime);
    		tv_modify_time_value.setText(sModifyeTime);
    	}
    	
    	EditText et_note_name = (EditText)findViewById(R.id.et_note_name);
    	if (et_note_name != null) {
    		et_note_name.setText(aNote.name);
    	}
    }
    
    private void initNoteStyleSpinner(int iSelectedIndex) {
        final int iCount = m_NoteStyles.length;
        Spinner sr_note_style = (Spinner)findViewById(R.id.sr_note_style);
        sr_note_style.setVisibility(View.VISIBLE);
        
        ArrayList<String> note_style = new ArrayList<String>();
        for (int i = 0; i < iCount; i++) {
        	note_style.add(m_NoteStyles[i]);
        }
        
        ArrayAdapter<String> aNoteStyleAdapter = new ArrayAdapter<String>(this, R.layout.note_style_spinner_item, note_style);
        aNoteStyleAdapter.setDropDownViewResource(R.layout.note_styles_pinner_dropdown_item);
        
        sr_note_style.setAdapter(aNoteStyleAdapter);
        sr_note_style.setSelection(iSelectedIndex);
        sr_note_style.setOnItemSelectedListener(new OnItemSelectedListener() {
        	@Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        		m_SelectedNoteStyle = NoteStyle.getNoteStyle(position + 1);
        	}

        	@Override
        	public void onNothingSelected(AdapterView<?> arg0) {
        	}
        });
    }
    
    /**
     * If Global.CategoryList is null, the spinner holds only the unfiled entry and it stays
     * selected.
     */
    private void initCateSpinner(ArrayList<String> categories) {    	
        Spinner sr_cate = (Spinner)findViewById(R.id.sr_cate);
        sr_cate.setVisibility(View.VISIBLE);
        
        m_CateList = new ArrayList<String>();
        int iSelectedIndex = 0;
        m_CateList.add(getString(R.string.general_unfiled));
        // Stays unfiled unless the note's joined category name equals a known category.
        m_SelectedCateName = m_CateList.get(0);
        
        if (Global.CategoryList != null) {
        	final int iCount = Global.CategoryList.size();
        	for (int i = 0; i < iCount; i++) {
        		m_CateList.add(Global.CategoryList.get(i).name);
        	}
        	
        	if (categories != null) {
        		String aCateName = "";
        		
        		// The note's categories are joined into one name for matching
        		final int iLen = categories.size();
        		for (int i = 0; i < iLen; i++)
        			aCateName += categories.get(i);
        		
        		for (int j = 0; j < iCount; j++) {
        			if (aCateName.equals(Global.CategoryList.get(j).name)) {
        				// Plus one because position 0 is the unfiled entry.
        				iSelectedIndex = j + 1;
        				m_SelectedCateName = aCateName;
        				break;
        			}
        		}
        	}
        }
        
        ArrayAdapter<String> aCateAdapter = new ArrayAdapter<String>(this, R.layout.note_style_spinner_item, m_CateList);
        aCateAdapter.setDropDownViewResource(R.layout.note_styles_pinner_dropdown_item);
        
        sr_cate.setAdapter(aCateAdapter);
        sr_cate.setSelection(iSelectedIndex);
        sr_cate.setOnItemSelectedListener(new OnItemSelectedListener() {
        	@Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        		// Reads the label from m_CateList, so the unfiled entry at position 0 yields the
        		// unfiled label.
        		m_SelectedCateName = m_CateList.get(position);
        	}

        	@Override
        	public void onNothingSelected(AdapterView<?> arg0) {
        	}
        });
    }
    
    /**
     * Returns null when the view or its text is missing; callers then leave that field unchanged.
     */
    private String getEditTextString(int etID) {
    	EditText aEditText = (EditText)findViewById(etID);
    	if (aEditText != null) {
    		Editable aEditable = aEditText.getText();
    		if (aEditable != null) {
    			return aEditable.toString();
    		}
    	}
    	
    	return null;
    }
    
    private void saveNote() {
    	boolean bIsModify = false;
    	
    	// Each text field counts as a change only if it differs from the loaded value.
    	String aText = getEditTextString(R.id.et_note_name);
    	if (aText != null) {
    		if (m_Note.name.equals(aText) == false) {
    			m_Note.name = aText;
    			bIsModify = true;
    		}
    	}
    	
    	aText = getEditTextString(R.id.et_keyword);
    	if (aText != null) {
    		if (m_Note.keyword.equals(aText) == false) {
    			m_Note.keyword = aText;
    			bIsModify = true;
    		}
    	}
    	
    	aText = getEditTextString(R.id.et_desc);
    	if (aText != null) {
    		if (m_Note.desc.equals(aText) == false) {
    			m_Note.desc = aText;
    			bIsModify = true;
    		}
    	}

    	if (m_SelectedNoteStyle != m_Note.style) {
    		m_Note.style = m_SelectedNoteStyle;
    		bIsModify = true;
    	}
    	
    	// Three category cases: a real category replaces the note's list, or creates it when the
    	// list is null; unfiled clears the list to null.
    	if (m_SelectedCateName.equals(getString(R.string.general_unfiled)) == false) {
    		if (m_Note.categories == null) {
    			m_Note.categories = new ArrayList<String>();
    			m_Note.categories.add(m_SelectedCateName);
    			bIsModify = true;
    			Global.isNoteCateUpdate = true;
    			// Every category change also sets Global.isNoteCateUpdate and passes the note to
    			// WNFileManager.upDateGlobalCategoryList.
    			WNFileManager.upDateGlobalCategoryList(m_Note);
    		}
    		else {
    			// Uses the same joining as initCateSpinner, so ["A","B"] with "AB" selected counts
    			// as unchanged.
    			String aCateName = "";
    			
    			final int iLen = m_Note.categories.size();
    			for (int i = 0; i < iLen; i++)
    				aCateName += m_Note.categories.get(i);
    			
    			if (aCateName.equals(m_SelectedCateName) == false) {
    				// Replaces the whole list with the single selected name.
    				m_Note.categories.clear();
        			m_Note.categories.add(m_SelectedCateName);
        			bIsModify = true;
        			Global.isNoteCateUpdate = true;
        			WNFileManager.upDateGlobalCategoryList(m_Note);
    			}
    			
    		}
    	}
    	else {
    		if (m_Note.categories != null) {
    			bIsModify = true;
    			// Picking unfiled sets categories to null, matching a note that never had a
    			// category.
    			m_Note.categories = null;
    			Global.isNoteCateUpdate = true;
    			WNFileManager.upDateGlobalCategoryList(m_Note);
    		}
    	}
    	
    	if (bIsModify) {
    		// The modified time is refreshed only when something changed, and
    		// Global.isNoteAttributeUpdate is set before the write whether or not setNote
    		// succeeds.
    		m_Note.modifiedTime = PPUtility.currentTimeToUnixTimestamp();
    		Global.isNoteAttributeUpdate = true;
    		Err.Wnxf aRetval = WNFileManager.setNote(m_Note);
    		if (aRetval != Err.Wnxf.SUCCESS) {
    			// A failed save only shows a toast; the back key still goes on to super.onKeyDown.
    			Toast.makeText(this, getString(R.string.online_mode_save_fail), Toast.LENGTH_SHORT).show();
    		}
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	String aText = getEditTextString(R.id.et_note_name);
        	// An empty name shows a toast and returns false without saving or passing the key to
        	// super.onKeyDown.
        	if (aText.length() == 0) {
        		Toast.makeText(this, getString(R.string.note_setting_note_name_empty), Toast.LENGTH_SHORT).show();
        		return false;
        	}
    		// Records NOTE_ATTRIBUTE in Global.PrevViewMode and saves before the default back
    		// handling runs.
    		Global.PrevViewMode = ViewMode.NOTE_ATTRIBUTE;
    		saveNote();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public void onDestroy() {
    	m_NoteStyles = null;
        m_SelectedNoteStyle = NoteStyle.AppleGreen;
        m_SelectedCateName = null;
        m_CateList = null;
        m_Note = null;
        // Removes the pending timerRun before the handler is nulled, so the callback cannot run
        // after destruction.
        mHandlerTime.removeCallbacks(timerRun);
        mHandlerTime = null;
        super.onDestroy();
    }
}
