/*
 * Searches the notes of Global.SelectedCateNoteBase by keyword through Global.DBManager and lists
 * the hits by note and page. Typing restarts a one-second delay on delaySearchTimer, and the
 * keyboard search action restarts it with no delay. When the delay ends, search clears both result
 * lists, fills m_searchResult with searchDetail, and setSearchResult flattens those results into
 * m_resultInfos. m_resultInfos is the same list the SearchResultAdapter shows, so it is only ever
 * cleared and refilled in place, followed by updateView. Clicking a row sets Global.SelectNoteBase
 * and opens either the note attribute editor or ViewPage, then finishes this screen.
 */
package com.zenvetia.wnview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnadapter.SearchResultAdapter;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnbaseobject.WNNoteBase;
import com.zenvetia.wndbmanager.WNResultInfo;
import com.zenvetia.wndbmanager.WNSearchResult;
import com.zenvetia.wnedit.NoteAttribute;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class ViewSearchResult extends Activity
{
	private EditText m_et_search_input = null;
	private SearchResultAdapter m_SearchResultAdapter = null;
	
	private ArrayList<WNSearchResult> m_searchResult = null;
	/**
	 * Shared by reference with SearchResultAdapter, so replacing it instead of changing it in
	 * place would disconnect the list.
	 */
	private ArrayList<WNResultInfo> m_resultInfos = null;
	/**
	 * The note selected when the screen opened; it is compared on exit to decide whether the note
	 * view must reload.
	 */
	private String m_OldSelectedNoteID = null;
	private ImageButton mClearButton = null;
	private boolean mIsNewKeyword = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_main);

		if (!init()){
			finish();
		}
    }

    @Override
    protected void onDestroy() {
    	// Cancels any pending delayed search so it cannot run after the activity is gone.
    	delaySearchTimer.removeCallbacks(delaySearchRunnable);
    	if (m_searchResult != null && m_searchResult.size() > 0) {
    		m_searchResult.clear();
    	}
    	if (m_resultInfos != null && m_resultInfos.size() > 0) {
    		m_resultInfos.clear();
    	}
    	m_et_search_input = null;
    	m_SearchResultAdapter = null;
        super.onDestroy();
        System.gc();
    }
    
	private boolean init() {
		boolean IsInit = false;
		
		if (Global.SelectNoteBase != null){
			m_OldSelectedNoteID = Global.SelectNoteBase.identifier;
		}
		
		// Buffer
		m_resultInfos = new ArrayList<WNResultInfo>();
		m_searchResult = new ArrayList<WNSearchResult>();
		// Ten null placeholders give the list ten blank rows before any search; the click handler
		// skips null entries.
		for (int i = 0; i < 10; ++i){
			m_resultInfos.add(null);
		}
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		EditText et_search_input = (EditText) findViewById(R.id.dictionary_search);
		m_et_search_input = et_search_input;
		
		if (et_search_input != null) {			
			// Result ListView
			final ListView lv_search_result =  (ListView) findViewById(R.id.lv_search_result);
			if (lv_search_result != null) {
				m_SearchResultAdapter = new SearchResultAdapter(this, m_resultInfos);
				lv_search_result.setAdapter(m_SearchResultAdapter);
				lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener(){
					public void onItemClick(AdapterView<?> arg0, View view, int position, long id)
					{
						if (position < m_resultInfos.size()){
							final WNResultInfo aResultInfo = m_resultInfos.get(position);
							if (aResultInfo != null){
								setSelectedNote(aResultInfo.noteID);
								if (aResultInfo.pageIndex == -1){
									goNoteAttEdit();
								}
								else{
									goViewPage(aResultInfo.pageIndex);
								}
							}
						}
					}
				});
				
				// Two watchers are attached: mTextWatcher schedules the search, and the anonymous
				// one below toggles the clear button.
				et_search_input.addTextChangedListener(mTextWatcher);

				// m_Search_input Enter call back
				et_search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView searchText, int actionId,
							KeyEvent event) {
						boolean handled = false;
						// The search key hides the keyboard and runs the search at once by posting
						// with zero delay; an empty field only cancels the pending search.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							String searchString = searchText.getText().toString();
							if (searchString.length() == 0) {
								delaySearchTimer.removeCallbacks(delaySearchRunnable);
							} else {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_search_input.getWindowToken(), 0);
								delaySearchTimer.removeCallbacks(delaySearchRunnable);
								delaySearchTimer.postDelayed(delaySearchRunnable, 0);
							}
							handled = true;
						}
						return handled;
					}
				});
				et_search_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					public void onFocusChange(View aView, boolean aHasFocus) {
						if (aView == et_search_input) {
							if (aHasFocus) {
								((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
										.showSoftInput(et_search_input,
												InputMethodManager.SHOW_FORCED);
							} else {
								((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
										.hideSoftInputFromWindow(
												et_search_input.getWindowToken(), 0);
							}
						}
					} // onFocusChange
				});

				et_search_input.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence aString, int aStart, int aCount, int aAfter) {
					}

					@Override
					public void onTextChanged(CharSequence aString, int aStart, int aBefore, int aCount) {
						final String getSearchKeyword = String.valueOf(aString);
						int keywordLength = getSearchKeyword.length();
						// The clear button is visible only while the field holds text.
						if (keywordLength > 0) {
							mClearButton.setBackgroundResource(R.drawable.cardholder_search_button_gone);
							mClearButton.setVisibility(View.VISIBLE);
							mClearButton.bringToFront();
						} else {
							mClearButton.setBackgroundResource(R.drawable.cardholder_search_button);
							mClearButton.setVisibility(View.GONE);
							mClearButton.clearFocus();
						}
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

				mClearButton = (ImageButton) findViewById(R.id.cardholder_button_clear);
				if (mClearButton != null) {
					mClearButton.bringToFront();
					mClearButton.setVisibility(View.GONE);
					mClearButton.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View aView)
						{
							// Emptying the field fires mTextWatcher with an empty string, which
							// clears the results and hides the keyboard.
							et_search_input.setText("");
						}
					});
				}	
				IsInit = true;
			} 
		} 
		
		return IsInit;
	}

	/**
	 * Search event listen
	 */
	TextWatcher mTextWatcher = new TextWatcher() {

		String searchString;

		@Override
		public void afterTextChanged(Editable s) {

			searchString = s.toString();
			mIsNewKeyword = true;
			// Each edit cancels the pending search, so typing "abc" quickly runs a single search
			// for "abc" one second after the last key.
			delaySearchTimer.removeCallbacks(delaySearchRunnable);
			
			if (searchString.length() == 0) {
				if (m_searchResult.size() > 0) {
					m_searchResult.clear();
				}
				if (m_resultInfos.size() > 0){
					m_resultInfos.clear();
				}
				// The adapter is refreshed so the cleared list is shown at once.
				m_SearchResultAdapter.updateView();
				
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(m_et_search_input.getWindowToken(), 0);
			} 
			else 
			{
				delaySearchTimer.postDelayed(delaySearchRunnable, 1000);
			}

		} // afterTextChanged

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
	};

	final Handler delaySearchTimer = new Handler();
	final Runnable delaySearchRunnable = new Runnable() {
		public void run() {
			search();
		}
	};

	private void search() {
		
		// With no database manager or no notes in the category, the search silently does nothing
		// and the adapter is not refreshed.
		if (Global.DBManager == null || Global.SelectedCateNoteBase == null ||
				Global.SelectedCateNoteBase.size() == 0) {
			return;
		}
		Editable aEditable = m_et_search_input.getText();
		if (aEditable != null) {
			if (m_searchResult.size() > 0) {
				m_searchResult.clear();
			}
			if (m_resultInfos.size() > 0){
				m_resultInfos.clear();
			}
			
			final String aInput = aEditable.toString();
			if (aInput.length() > 0) {
				// searchDetail fills m_searchResult with one entry per matching note, each holding
				// its own resultInfos.
				Global.DBManager.searchDetail(aInput, m_searchResult);
				if (m_searchResult.size() > 0){
					setSearchResult();
				}
				else{					
					Toast.makeText(this, getString(R.string.search_not_find), Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		m_SearchResultAdapter.updateView();
	}
	
	/**
	 * Turns each note hit into list rows, but only for notes found in the selected category; hits
	 * from other notes are dropped. For each kept hit, the full note is loaded to resolve page IDs
	 * into page positions. The note's hits without a page collapse into one header row titled with
	 * the note name, placed before its page rows, which are sorted by page.
	 */
	private void setSearchResult(){
		if (Global.SelectedCateNoteBase != null && Global.SelectedCateNoteBase.size() > 0 ) {
			for (WNSearchResult aSearchResult : m_searchResult) {
				for (WNNoteBase aNoteb : Global.SelectedCateNoteBase) {
					if (aNoteb.identifier.equals(aSearchResult.noteID)) {
						// Find Note
						final WNNote aNote = new WNNote();
						final ArrayList<WNResultInfo> aTempResultInfoList = new ArrayList<WNResultInfo>();
						if (WNFileManager.getNote(aNoteb.identifier, aNote) == Err.Wnxf.SUCCESS) {
							aSearchResult.note = aNote;
							// Find Note ID
							boolean hasNoteResult = false;
							for (WNResultInfo aResultInfo : aSearchResult.resultInfos) {
								// An empty pageID marks a match on the note itself rather than on
								// a page.
								if (aResultInfo.pageID.length() > 0) {
									int iIndex = 0;
									for (String aCompID : aNote.pageIdentifiers) {
										if (aCompID.equals(aResultInfo.pageID)) {
											aResultInfo.pageIndex = (short) iIndex;
											// Builds a zero-padded, one-based page label: index 4
											// gives "%3d" as "  5", then "005", so the title is
											// "P005- " plus the note name.
											aResultInfo.itemTitle = "P" + String.format("%3d", (iIndex + 1)).replace(' ', '0') + "- " + aNote.name;
											
											// Sort by page index.
											int iIndexb = 0;
											boolean bFind = false;
											for (WNResultInfo aCompInfo : aTempResultInfoList){
												// Insertion by page index: with [2, 7] already
												// listed, page 5 goes before 7, giving [2, 5, 7]; an
												// equal index goes after the existing one.
												if (aResultInfo.pageIndex < aCompInfo.pageIndex){
													bFind = true;
													aTempResultInfoList.add(iIndexb, aResultInfo);
													break;
												}
												else{
													++iIndexb;
												}
											}
											
											if (bFind == false){
												aTempResultInfoList.add(aResultInfo);
											}
											
											// Stops at the first matching page ID; a result whose
											// page ID is not in the note gets no row.
											break;
										}
										++iIndex;
									}
								} 
								else {
									hasNoteResult = true;
								}
							}

							if (hasNoteResult) {
								final WNResultInfo aWNResultInfo = new WNResultInfo(aSearchResult.noteID, "");
								aWNResultInfo.itemTitle = aNoteb.name;
								m_resultInfos.add(aWNResultInfo);
							}

							for (WNResultInfo aCompInfo : aTempResultInfoList) {
								m_resultInfos.add(aCompInfo);
							}
						}
						// Only the first category note with a matching identifier is used for each
						// search hit.
						break;
					}
				}
			}				
		}

	}
	
	/**
	 * If no note in the category has this ID, Global.SelectNoteBase is left unchanged.
	 */
	private void setSelectedNote(String aNoteID){
		int iCount = Global.SelectedCateNoteBase.size();
		for (int j = 0; j < iCount; ++j) {
			final WNNoteBase aWNNoteBase = Global.SelectedCateNoteBase.get(j);
			if (aWNNoteBase.identifier.equals(aNoteID)){
				Global.SelectNoteBase = aWNNoteBase;
				break;
			}
		}		
	}
	
	private void goNoteAttEdit() {
		// Selecting a different note than the one active when the screen opened flags the note
		// view to reload and records the change.
		if (m_OldSelectedNoteID != null && !m_OldSelectedNoteID.equals(Global.SelectNoteBase.identifier)) {
			Global.isObligatoryUpdateNoteView = true;
			Global.isSelectedNoteChange = true;
		}
		Global.PrevViewMode = Global.ViewMode.SEARCH;
		if (Global.SelectNoteBase != null) {
			Intent intent = new Intent();
			intent.setClass(this, NoteAttribute.class);
			startActivity(intent);

			finish();
		}
	}

	private void goViewPage(int goIndex) {
		if (m_OldSelectedNoteID != null && !m_OldSelectedNoteID.equals(Global.SelectNoteBase.identifier)) {
			Global.isObligatoryUpdateNoteView = true;
			Global.isSelectedNoteChange = true;
		}
		Global.PrevViewMode = Global.ViewMode.SEARCH;
		if (Global.SelectNoteBase != null) {

			Intent intent = new Intent();
			intent.setClass(this, ViewPage.class);

			Bundle bundle = new Bundle();
			// "goIndex" carries the zero-based page position worked out in setSearchResult.
			bundle.putInt("goIndex", goIndex);
			intent.putExtras(bundle);

			startActivity(intent);
			finish();
		}
	}
}
