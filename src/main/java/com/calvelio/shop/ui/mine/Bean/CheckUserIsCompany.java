package com.calvelio.shop.ui.mine.Bean;

/** The company an account belongs to (only its presence is read). */
public class CheckUserIsCompany {
}
