/*
 * Service class that implements LPCardService and declares no members of its own.
 */
package com.weldavik.app.service.impl;

import com.weldavik.app.service.LPCardService;

public class LPCardServiceImpl implements LPCardService {

}
