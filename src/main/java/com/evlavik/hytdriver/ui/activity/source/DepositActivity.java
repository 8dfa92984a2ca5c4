/*
 * Hosts one DepositeFragment in the main container of a shared fragment layout. The extras the
 * activity receives become the fragment's arguments, and the same fragment instance is reattached
 * after the activity is recreated.
 */
package com.evlavik.hytdriver.ui.activity.source;

import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.source.DepositeFragment;

public class DepositActivity extends BaseActivity {



	private BaseFragment fragment;
	private Bundle arguments;
	private int type = -1;

	@Override
	protected void getBundleExtras(Bundle extras) {
		// Kept so that onCreate can pass the same extras to the fragment as its arguments.
		arguments = extras;
		
	}
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_main_fragment;
	}

	@Override
	protected void initViewsAndEvents() {


	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		// Back first pops fragment back-stack entries one at a time. The activity finishes only
		// once that stack is empty.
		if(getSupportFragmentManager().getBackStackEntryCount() > 0){
			getSupportFragmentManager().popBackStack();
			return;
		}
		finish();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The fragment is stored under the key "DepositeFragment", and onCreate uses that key to
		// find the instance again after recreation.
		super.onSaveInstanceState(outState);
		//Save Instance State here
		getSupportFragmentManager().putFragment(outState, "DepositeFragment", fragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		//Restore Instance State here
		if (savedInstanceState != null) {
			//Restore the fragment's instance
			fragment = (DepositeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "DepositeFragment");

		} else {
			fragment = DepositeFragment.newInstance();

		}

		fragment.setArguments(arguments);
		// replace is used rather than add, so the container holds only this fragment, including
		// when a restored instance is reattached.
		getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();



	}
}
